/*
 * Shared listener for uncaught exceptions that flushes cached stream logs before the crash
 * proceeds.
 */
package app.diagnostics;

import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;

import app.crash.CrashMonitor;

public final class CrashLogHandler implements CrashMonitor.UncaughtExceptionListener {

    public static final CrashLogHandler instance = new CrashLogHandler();

    @Override
    public final void handleUncaught(Thread thread, Throwable uncaughtThrowable) {
        Result.Companion companion;
        try {
            companion = Result.Companion;
            // Any throwable from the flush is caught, so the crash path is not interrupted by a
            // second exception.
            SwitchStreamLogImpl.INSTANCE.flushCacheOnCrash();
        } catch (Throwable th) {
            companion = Result.Companion;
            // The failure result is built but discarded.
            ResultKt.createFailure(th);
        }
    }
}
