/*
 * Runnable that, when run, turns a parameter map into JSON, passes it through
 * StringUtils2.normalize and logs it with logInfo under the "face_recognition" category and the
 * given event name.
 */
package analytics;

import app.event.EventLogger;

import java.util.Map;

import app.utils.GsonUtil2;

import appconfig.AppConfigHolder;

import util.StringUtils2;

public final class FaceRecognitionMapReport implements Runnable {
    public final Map params;
    public final String eventName;

    public FaceRecognitionMapReport(Map params, String eventName) {
        this.params = params;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        Map params = this.params;
        String eventName = this.eventName;
        EventLogger eventLogger = AppConfigHolder.INSTANCE.getEventLogger();
        // A null map, or no event logger configured when the task runs, means nothing is logged.
        if (params != null) {
            if (eventLogger != null) {
                String params_ = StringUtils2.normalize(GsonUtil2.toJson(params));
                eventLogger.logInfo("face_recognition", eventName, params_);
            }
        }
    }
}
