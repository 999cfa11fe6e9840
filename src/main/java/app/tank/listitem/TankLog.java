/*
 * Static log entry points that take plain messages: debug and info pass straight on to logVerbose
 * and logInfo, and the one-argument logWithThrowable passes null, 0 and null for the other
 * parameters.
 */
package app.tank.listitem;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;
import logconfig.LogConfig;

import kotlin.jvm.internal.Intrinsics;

public final class TankLog {
    /**
     * Rejects a null msg through the Kotlin parameter check; throwable and the last argument are
     * not checked and may be null.
     */
    public static void logWithThrowable(String msg, Throwable throwable, int mask, Object unused) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
    }

    public static void logWithThrowable(@NotNull String msg) {
        logWithThrowable(msg, null, 0, null);
    }

    public static void debug(@NotNull String msg) {
        logVerbose(msg);
    }

    public static void info(@NotNull String msg) {
        logInfo(msg);
    }

    public static final void logVerbose(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Nothing is written; only the flag is read.
        int flag = LogOptFlag.logOptFlag;
    }

    public static final void logInfo(@NotNull String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        // Nothing is written; only the flag is read.
        boolean logEnable = LogConfig.LOG_ENABLE;
    }
}
