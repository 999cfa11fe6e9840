package prefs;

import android.content.SharedPreferences;

/**
 * The perf module's stored values: the phone level and the low-phone score and percent baselines.
 */
public final class PerfPrefs {
    public static final SharedPreferences preferences =
            PrefsJsonHelper.getPreferences(PrefsJsonHelper.DEFAULT_NAME, "com.kwai.framework.perf");

    private PerfPrefs() {
    }
}
