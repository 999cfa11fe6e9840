package systemcore;

import app.log.report.EventLogUtils;

import com.velbeno.utility.KLogger;

/**
 * A named part of the app with its own log channel: log lines go to KLogger under
 * "name-tag", reports go out as custom events under "name-key".
 */
public abstract class BaseSystem {
    public final String name;
    /**
     * Kept as the subclass passes it; nothing in this class reads it.
     */
    public final boolean flag;

    public BaseSystem(String name, boolean flag) {
        this.name = name;
        this.flag = flag;
    }

    public void log(String tag, String msg) {
        KLogger.debug(this.name + "-" + tag, msg);
    }

    public void logInfo(String tag, String msg) {
        KLogger.info(this.name + "-" + tag, msg, null);
    }

    public void logError(String tag, String msg, Throwable throwable) {
        KLogger.error(this.name + "-" + tag, msg, throwable);
    }

    public void report(String key, String value) {
        EventLogUtils.logCustomEvent(this.name + "-" + key, value);
    }
}
