/*
 * Maps the four SchedulerProvider roles to RxJava and RxAndroid schedulers: both I/O roles use
 * io(), the new-thread role uses newThread(), and the main role uses the Android main thread.
 */
package album2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultSchedulerProvider implements SchedulerProvider {
    @Override
    @NotNull
    public Scheduler getIoScheduler() {
        Scheduler schedulers = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(schedulers, "io()");
        return schedulers;
    }

    @Override
    @NotNull
    public Scheduler getNewThreadScheduler() {
        // newThread() starts a fresh thread for each worker it creates.
        Scheduler newThread = Schedulers.newThread();
        Intrinsics.checkNotNullExpressionValue(newThread, "newThread()");
        return newThread;
    }

    @Override
    @NotNull
    public Scheduler getMainScheduler() {
        Scheduler schedulers = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(schedulers, "mainThread()");
        return schedulers;
    }

    @Override
    @NotNull
    public Scheduler getBlockingIoScheduler() {
        // Blocking I/O uses the same io() pool as getIoScheduler, so work on both roles competes
        // for the same cached threads.
        Scheduler io = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io, "io()");
        return io;
    }
}
