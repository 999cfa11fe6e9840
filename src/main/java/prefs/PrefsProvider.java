/*
 * Opens a preference file from a caller's context rather than the app context. The three methods
 * differ only in name, as getPreferences and get both delegate to getSharedPreferences.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a preference file of the given context by name and mode.
 */
public final class PrefsProvider {
    private PrefsProvider() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getPreferences(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }

    public static SharedPreferences get(Context context, String name, int mode) {
        return getSharedPreferences(context, name, mode);
    }
}
