/*
 * Stores biometric settings in the shared-preferences file named "biometric", fetched again
 * through SharedPrefsHelper with the AppConfigHolder context on every call; each put writes one
 * key and hands the editor to EditorCompat.apply.
 */
package biometric.dialog;

import android.content.SharedPreferences;

import appconfig.AppConfigHolder;

import prefs.EditorCompat;

import sharedprefs.SharedPrefsHelper;

public class BiometricPrefs {

    public static SharedPreferences getPrefs() {
        return SharedPrefsHelper.getSharedPreferences(AppConfigHolder.INSTANCE.getContext(), "biometric", 4);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        // Returns defaultValue when the key is absent.
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        EditorCompat.apply(editor);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        EditorCompat.apply(editor);
    }
}
