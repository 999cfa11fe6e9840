/*
 * Main-thread helpers built on a single Handler bound to the main Looper, which is created when
 * the class loads.
 */
package app.unzip;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadUtilsKt {
    public static final Handler mainHandler;

    static {
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNull(mainLooper);
        mainHandler = new Handler(mainLooper);
    }

    // Fails when called on the main thread.
    public static final void checkMainThread() {
        if (!isMainThread()) {
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public static final boolean isMainThread() {
        // A thread with no Looper gets null from myLooper and so counts as not main.
        return Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());
    }

    public static final void runOnMainThread(@NotNull Function0<Unit> run) {
        Intrinsics.checkNotNullParameter(run, "run");
        // On the main thread the block runs synchronously before this call returns; on any other
        // thread it is queued and runs later, after this call returns.
        if (isMainThread()) {
            run.invoke();
        } else {
            mainHandler.post(new MainThreadRunnable(run));
        }
    }
}
