/*
 * Typed get and put helpers over one SharedPreferences file named PRIVACY_KIT, fetched from the
 * app config context on every call.
 */
package privacy.kit;

import android.content.SharedPreferences;

import appconfig.AppConfigHolder;

import prefs.EditorCompat;

import sharedprefs.SharedPrefsHelper;

public class PrivacyPrefs {
    public static SharedPreferences getPrefs() {
        // Mode 0 is Context.MODE_PRIVATE, and the preferences are looked up for each call rather
        // than kept in a field.
        return SharedPrefsHelper.getSharedPreferences(AppConfigHolder.config.getContext(), "PRIVACY_KIT", 0);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor;
        (editor = getPrefs().edit()).putString(key, value);
        EditorCompat.apply(editor);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor;
        (editor = getPrefs().edit()).putInt(key, value);
        EditorCompat.apply(editor);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor;
        (editor = getPrefs().edit()).putLong(key, value);
        EditorCompat.apply(editor);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor;
        (editor = getPrefs().edit()).putBoolean(key, value);
        EditorCompat.apply(editor);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        // The primitive result is autoboxed, so this Boolean is never null.
        return getPrefs().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        // Reading a key stored with another type makes SharedPreferences throw ClassCastException.
        return getPrefs().getString(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPrefs().getInt(key, defaultValue);
    }
}
