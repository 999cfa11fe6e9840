/*
 * Reports emotion SDK lifecycle events through MonitorLogger, writing each one as a tagged log
 * line and as a monitor event. The shared volatile initialized flag orders the calls: download
 * results are reported only while it is false, and reportInitialEnd sets it, so downloads
 * finishing after initialization are not reported. Upload results and upload errors are reported
 * regardless of the flag.
 */
package emotion.log;

import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

public final class EmotionSdkMonitor {
    public static volatile boolean initialized;

    public static final EmotionSdkMonitor INSTANCE = new EmotionSdkMonitor();

    public static final AtomicInteger downloadCount = new AtomicInteger(0);

    public static final AtomicInteger uploadCount = new AtomicInteger(0);

    // Each set bit of mask marks an argument left at its default value.
    public static void reportDownloadResult(boolean success, boolean cancel, String errorMsg, int mask, Object unused) {
        // Bit 1 resets success, bit 2 cancel, bit 4 errorMsg; for example mask 2 with success true
        // and errorMsg "timeout" gives cancel false, event emotion_sdk_download_success and the
        // log line emotion_sdk_download_success_timeout.
        if ((mask & 1) != 0) {
            success = false;
        }
        if ((mask & 2) != 0) {
            cancel = false;
        }
        if ((mask & 4) != 0) {
            errorMsg = "";
        }
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        if (!initialized) {
            // Cancel wins over success: cancel true reports emotion_sdk_download_cancel whatever
            // success is.
            String eventName = cancel ? "emotion_sdk_download_cancel"
                    : (success ? "emotion_sdk_download_success" : "emotion_sdk_download_failed");
            Map<String, String> params = MapsKt.mutableMapOf(TuplesKt.to("errorMsg", errorMsg));
            MonitorLogger.INSTANCE.log("EmotionMonitorLogger", eventName + "_" + errorMsg);
            MonitorLogger.INSTANCE.logWithParams(eventName, params);
        }
    }

    @JvmStatic
    public static final void reportInitialEnd() {
        // Only the first call logs; later calls return at once.
        if (initialized) {
            return;
        }
        initialized = true;
        String eventName = "emotion_sdk_initial_end";
        MonitorLogger.INSTANCE.log("EmotionMonitorLogger", eventName);
        MonitorLogger.INSTANCE.logTag(eventName);
    }

    @JvmStatic
    public static final void reportUploadResult(boolean success, boolean reachUpperLimit) {
        String eventName;
        if (reachUpperLimit) {
            eventName = "emotion_sdk_upload_reach_upper_limit";
        } else {
            eventName = success ? "emotion_sdk_upload_success" : "emotion_sdk_upload_failed";
        }
        MonitorLogger.INSTANCE.log("EmotionMonitorLogger", eventName);
        MonitorLogger.INSTANCE.logTag(eventName);
    }

    @JvmStatic
    public static final void reportUploadError(@NotNull String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        MonitorLogger.INSTANCE.logWithParams("emotion_sdk_upload_error_exception", MapsKt.mutableMapOf(TuplesKt.to("error_msg", errorMsg)));
    }
}
