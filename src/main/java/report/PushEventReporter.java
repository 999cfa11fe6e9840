package report;

import android.app.Activity;
import android.util.Log;

import pushsetting.PushSettingLogger;

/** Reports an event of the push settings page by its code (1006: the server sent no switch 15). */
public final class PushEventReporter {
    private PushEventReporter() {
    }

    public static void report(int code, Activity activity) {
        PushSettingLogger.log("event " + code + " on " + activity.getClass().getSimpleName(), Log.INFO);
    }
}
