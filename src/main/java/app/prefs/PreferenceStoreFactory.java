package app.prefs;

import android.content.Context;

/**
 * Makes the PreferenceStore for a preferences file name.
 */
public abstract class PreferenceStoreFactory {
    public abstract PreferenceStore createStore(Context context, String name);
}
