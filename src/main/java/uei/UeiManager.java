/*
 * Static hub shared by the monitor's classes. It holds the config, reporter, handlers, monitor and
 * current page name, and turns exceptions, unexpected conditions and status values into reporter
 * calls. config, reporter and UeiGlobals.gson must be set before these methods run, because each
 * method dereferences them.
 */
package uei;

import android.os.Handler;
import android.os.HandlerThread;

import com.kwai.performance.uei.monitor.config.UeiConfig;
import com.velbeno.utility.Log;

import java.util.HashMap;
import java.util.Map;

import app.startup2.LogOptFlag;
import uei.UeiReporter;

public class UeiManager {
    public static UeiConfig config;
    public static String currentPage;
    public static UeiReporter reporter;
    public static HandlerThread captureThread;
    public static Handler captureHandler;
    public static Handler mainHandler;
    public static UeiMonitor monitor;

    public static UeiMonitor getMonitor() {
        return monitor;
    }

    public static String getCurrentPage() {
        return currentPage;
    }

    public static void reportException(String exception) {
        reportExceptionEx(exception, null);
    }

    public static void reportExceptionEx(String exception, Map<String, Object> map) {
        String eventKey;
        // With a map, the exception is put into the caller's own map and the key becomes
        // uei_exception_ex; without one, a single-entry map is serialized under uei_exception.
        if (map != null) {
            map.put("exception", exception);
            eventKey = "uei_exception_ex";
        } else {
            eventKey = "uei_exception";
        }
        String json = UeiGlobals.gson.toJson(map != null ? map : java.util.Collections.singletonMap("exception", exception));
        reporter.eventLogger.log(eventKey, json);
    }

    public static void reportUnexpected(String reason, Object extra) {
        HashMap hashMap = new HashMap();
        hashMap.put("reason", reason);
        hashMap.put("extra", extra);
        reporter.eventLogger.log("uei_unexpected", UeiGlobals.gson.toJson(hashMap));
    }

    public static void putStatus2(String key, String value) {
        if (LogOptFlag.logOptFlag != 0) {
            Log.info("UeiManager", "putStatus() | key = " + key + ", value = " + value);
        }
        // The value is logged whenever logging is on, but it is recorded only when withExtraStatus
        // is set.
        if (config.withExtraStatus) {
            reporter.statusRecorder.put(key, value);
        }
    }
}
