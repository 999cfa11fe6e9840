/*
 * Runs once, on first access to the class, to report flags left in the preferences by a previous
 * run and to snapshot the wait-stop flag into waitStop. The reporters read waitStop, so the
 * logging here happens before any of them fills its map.
 */
package app.galdera;

import app.exception.PostApi;

import prefs.EditorCompat;

public class HardwareEncodeStartupCheck {
    public static boolean waitStop;
    static {

        // The "crash reported" flag written next stops this event from being logged again on later
        // starts, as long as that flag stays stored.
        if (HardwareEncodeConfig.isWaitStop() && !HardwareEncodeConfig.getPrefs().getBoolean("hardware_encode_crash_reported:4", false)) {
            PostApi.getInstance().logEvent("RecorderCompatibility", "crash happened when recording");
            EditorCompat.apply(HardwareEncodeConfig.getPrefs().edit().putBoolean("hardware_encode_crash_reported:4", true));
        }

        // A compatibility test that never stopped is treated as a failure
        if (HardwareEncodeConfig.getPrefs().getBoolean("4wait_test_stop", false)) {
            // Storing false makes getHardwareCompatibility return false from now on, instead of
            // null or an earlier true.
            EditorCompat.apply(HardwareEncodeConfig.getPrefs().edit().putBoolean("hardware_encode_compatibility:15", false));
            Exception e = new Exception("uncatched crash when tesing");
            PostApi.getInstance().logException("RecorderCompatibility", "720 onFailed\n", e);
        }
        waitStop = HardwareEncodeConfig.isWaitStop();
    }

}
