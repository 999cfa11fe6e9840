package app.diagnostics;

import zh2.b2_2;
import zh2.u0_2;
import zh2.v0_2;

import app.crash.CrashMonitor;

/**
 * On an uncaught exception, flushes cached logs; a failure while flushing is caught here instead
 * of being thrown out of the listener.
 */
public final class CrashLogHandler implements CrashMonitor.UncaughtExceptionListener {

    public static final CrashLogHandler instance = new CrashLogHandler();

    @Override
    public final void handleUncaught(Thread thread, Throwable uncaughtThrowable) {
        u0_2.a_2 companion;
        try {
            companion = u0_2.Companion;
            SwitchStreamLogImpl.INSTANCE.flushCacheOnCrash();
            u0_2.constructor_impl(b2_2.a);
        } catch (Throwable th) {
            companion = u0_2.Companion;
            u0_2.constructor_impl(v0_2.a(th));
        }
    }
}
