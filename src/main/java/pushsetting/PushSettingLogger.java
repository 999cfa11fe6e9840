package pushsetting;

import android.util.Log;

import log.ClickLogBuilder;

/** The push settings page's log (priority as android.util.Log has it) and its click logs. */
public final class PushSettingLogger {
    public static final String TAG = "PushSetting";
    public static final Reporter reporter = new Reporter();

    private PushSettingLogger() {
    }

    public static void log(String message, int priority) {
        Log.println(priority, TAG, message);
    }

    /** Hands the page's click logs to the log. */
    public static final class Reporter {
        public void report(ClickLogBuilder clickLog) {
            log("click " + clickLog, Log.INFO);
        }
    }
}
