/*
 * Sends log output to the logger returned by WolverineHolder.getWolverineLog(). Plain messages go
 * to logInfo, and throwables go to logError with the fixed first argument "Wolverine". Any other
 * object is first serialized to JSON with Gson and then logged as a message.
 */
package app.log7;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import app.wolverine.WolverineHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LogUtils {

    @NotNull
    public static final LogUtils instance = new LogUtils();

    public final void logThrowable(@NotNull String tag, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(th, "throwable");
        WolverineHolder.getWolverineLog().logError("Wolverine", tag, th);
    }

    public final void logObject(@NotNull String tag, @NotNull Object obj) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(obj, "content");
        try {
            String logString = new Gson().toJson(obj);
            Intrinsics.checkNotNullExpressionValue(logString, "content.toLogString()");
            logMessage(tag, logString);
        } catch (Exception e) {
            // If Gson serialization fails, the exception is logged as an error under the same tag
            // and is not passed on to the caller.
            logThrowable(tag, e);
        }
    }

    public final void logMessage(@NotNull String tag, @NotNull String content) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(content, "content");
        WolverineHolder.getWolverineLog().logInfo(tag, content);
    }

}
