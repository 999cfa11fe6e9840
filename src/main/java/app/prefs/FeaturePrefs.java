package app.prefs;

import android.content.SharedPreferences;

import prefs.PrefsJsonHelper;

/**
 * Feature switches kept on the device (for example "disableNewRegister").
 */
public final class FeaturePrefs {

    public static final SharedPreferences preferences = PrefsJsonHelper.getPreferences("FeaturePrefs");

    private FeaturePrefs() {
    }
}
