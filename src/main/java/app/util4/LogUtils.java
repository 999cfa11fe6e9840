/*
 * Log helpers that split a trailing Throwable off the arguments and format the message with
 * String.format in Locale.US only when real format arguments remain. They also rewrite tags to the
 * cr_ prefix whenever LogOptFlag.logOptFlag is nonzero. logInfo, logDebug and logWarning each run
 * these same steps.
 */
package app.util4;

import android.util.Log;

import java.util.Locale;

import app.startup2.LogOptFlag;

public class LogUtils {
    public static boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static Throwable extractThrowable(Object[] params) {
        // Only the last element counts; a Throwable anywhere else in params stays an ordinary
        // format argument.
        if (params == null || params.length == 0) return null;
        Object lastParam = params[params.length - 1];
        return lastParam instanceof Throwable ? (Throwable) lastParam : null;
    }

    private static final String CR_LOG_TAG_PREFIX = "cr_";
    private static final String CROSS_BROWSER_PREFIX = "cr.";

    public static String toCrLogTag(String androidTag) {
        if (androidTag.startsWith(CR_LOG_TAG_PREFIX)) return androidTag;
        // For example, "cr_Foo" is returned unchanged, "cr.Foo" becomes "cr_Foo", and "Foo"
        // becomes "cr_Foo".
        int start = androidTag.startsWith(CROSS_BROWSER_PREFIX) ? CROSS_BROWSER_PREFIX.length() : 0;
        return CR_LOG_TAG_PREFIX + androidTag.substring(start, androidTag.length());
    }

    // The formatted message and tag are computed but not written anywhere.
    public static void logInfo(String tag, String message, Object... params) {
        Throwable throwable = extractThrowable(params);
        message = formatMessage(message, throwable, params);
        if (throwable != null) {
            // Both branches apply the same tag rewrite, so a Throwable does not change the
            // resulting tag.
            if (LogOptFlag.logOptFlag != 0) tag = toCrLogTag(tag);
        } else {
            if (LogOptFlag.logOptFlag != 0) tag = toCrLogTag(tag);
        }
    }

    public static void logDebug(String tag, String message, Object... params) {
        Throwable throwable = extractThrowable(params);
        message = formatMessage(message, throwable, params);
        if (throwable != null) {
            if (LogOptFlag.logOptFlag != 0) tag = toCrLogTag(tag);
        } else {
            if (LogOptFlag.logOptFlag != 0) tag = toCrLogTag(tag);
        }
    }

    public static void logWarning(String tag, String message, Object... params) {
        Throwable throwable = extractThrowable(params);
        message = formatMessage(message, throwable, params);
        if (throwable != null) {
            if (LogOptFlag.logOptFlag != 0) tag = toCrLogTag(tag);
        } else {
            if (LogOptFlag.logOptFlag != 0) tag = toCrLogTag(tag);
        }
    }

    public static String formatMessage(String msg, Throwable throwable, Object... params) {
        if (params == null) return msg;
        // A trailing Throwable is not a format argument, so more than one param is then needed:
        // with (err) alone msg comes back unformatted, while with (42, err) it is formatted. A
        // null params array returns msg as is.
        if (throwable == null ? params.length > 0 : params.length > 1) {
            return String.format(Locale.US, msg, params);
        }
        return msg;
    }
}
