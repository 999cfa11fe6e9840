/*
 * Creates a directory and its parents when missing and returns the same File, so a call can be
 * chained inline. Failures never propagate to the caller.
 */
package app.monitor2;

import java.io.File;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import monitorbase.MonitorLog;

import org.jetbrains.annotations.NotNull;

public final class FileUtilsKt {

    @NotNull
    public static final File ensureDir(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Object error;
        try {
            Result.Companion companion = Result.Companion;
            // Only a thrown exception, such as a SecurityException, reaches the log. The boolean
            // that mkdirs returns is not inspected, and the File is returned either way.
            if (!file.exists()) {
                file.mkdirs();
            }
            error = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            error = ResultKt.createFailure(e);
        }
        Throwable exception = (error instanceof Result.Failure ? ((Result.Failure) error).exception : null);
        if (exception != null) {
            MonitorLog.error("CrashMonitor", Intrinsics.stringPlus("make dir fail ", exception));
        }
        return file;
    }
}
