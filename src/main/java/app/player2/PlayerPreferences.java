/*
 * Holds the player module's shared preferences, which are loaded once when the class initializes.
 */
package app.player2;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

public final class PlayerPreferences {
    public static final SharedPreferences preferences
            = (SharedPreferences) PrefsJsonHelper.getPreferences("DefaultPreferenceHelper", "com.kwai.framework.player");
}
