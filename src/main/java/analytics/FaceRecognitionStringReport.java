/*
 * Runnable that, when executed, serializes a parameter map to JSON, passes it through
 * StringUtils2.normalize and logs it via logInfo under the "face_recognition" category with the
 * stored event name.
 */
package analytics;

import app.event.EventLogger;

import java.util.Map;

import app.utils.GsonUtil2;

import appconfig.AppConfigHolder;

import util.StringUtils2;

public final class FaceRecognitionStringReport implements Runnable {
    public final Map params;
    public final String eventName;

    public FaceRecognitionStringReport(Map params, String eventName) {
        this.params = params;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        Map params = this.params;
        String eventName = this.eventName;
        EventLogger eventLogger = AppConfigHolder.INSTANCE.getEventLogger();
        // The logger is fetched at run time, and a null map or a missing logger skips logging
        // entirely.
        if (params != null) {
            if (eventLogger != null) {
                String params_ = StringUtils2.normalize(GsonUtil2.toJson(params));
                eventLogger.logInfo("face_recognition", eventName, params_);
            }
        }
    }
}
