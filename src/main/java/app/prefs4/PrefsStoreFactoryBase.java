/*
 * Abstract PreferenceStoreFactory subtype that adds nothing; PrefsStoreFactory extends it.
 */
package app.prefs4;

import app.prefs.PreferenceStoreFactory;

public abstract class PrefsStoreFactoryBase extends PreferenceStoreFactory {

}
