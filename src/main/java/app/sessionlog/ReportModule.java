package app.sessionlog;

import app.event.EventLogger;
import app.utils.GsonUtil2;
import app.utils.LogUtil2;
import appconfig.AppConfigHolder;

/**
 * Base of the session's report modules: sends a filled stat event through the event logger the
 * start handed over, as a record of the given sdk under the event's key.
 */
public class ReportModule {

    /** Dropped while no event logger is installed. */
    public static void reportEvent(Object event, String sdkName, String eventKey) {
        EventLogger logger = AppConfigHolder.getEventLogger();
        if (logger == null) {
            LogUtil2.logWarningTagged(sdkName, "reportEvent, no event logger, drop " + eventKey);
            return;
        }
        logger.logRecord(null, null, eventKey, GsonUtil2.toJson(event), sdkName);
    }
}
