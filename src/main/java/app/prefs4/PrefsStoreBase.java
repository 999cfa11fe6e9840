/*
 * Abstract PreferenceStore subtype that adds nothing; SharedPrefsStore extends it.
 */
package app.prefs4;

import app.prefs.PreferenceStore;

public abstract class PrefsStoreBase extends PreferenceStore {
}
