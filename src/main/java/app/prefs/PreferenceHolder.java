/*
 * Holds one SharedPreferences instance, fetched from PrefsJsonHelper when the class first
 * initializes and then shared by every reader.
 */
package app.prefs;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

/**
 * 全局sp
 */
public final class PreferenceHolder {

    public static final SharedPreferences defaultPreferences = (SharedPreferences) PrefsJsonHelper.getPreferences(
            "DefaultPreferenceHelper", "com.kuaishou.gifshow.album");
}
