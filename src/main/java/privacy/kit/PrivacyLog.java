/*
 * Thin wrappers that send debug, info and error messages to the logger under the fixed PRIVACY_KIT
 * tag, with the caller's tag passed as a second label.
 */
package privacy.kit;

import com.kwai.logger.KwaiLog;

public class PrivacyLog {
    private static final String TAG = "PRIVACY_KIT";

    public static void logDebug(String tag, String message) {
        KwaiLog.c(TAG, tag, message);
    }

    public static void logInfo(String tag, String message) {
        KwaiLog.g(TAG, tag, message);
    }

    public static void logError(String tag, String message, Throwable t) {
        KwaiLog.f(TAG, tag, message, t);
    }
}
