package app.velvara.schedulers;

import async.Async;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ThreadPoolExecutor;

import mh2.z_2;

import org.jetbrains.annotations.NotNull;

import annotations.n_2;

import zh2.a0_2;
import zh2.y_2;

import zi2.l0_2;
import zi2.w_2;

public final class VelvaraSchedulers {

    /**
     * Shared provider, and the static getters below delegate to it.
     */
    public static final SchedulerProvider provider = new SchedulerProvider(null);
    /**
     * The API thread pool is built lazily on the first getApiThreadScheduler call, not when the
     * class loads.
     */
    public static final y_2 apiThreadExecutorLazy = a0_2.c(ApiThreadExecutorSupplier.INSTANCE);

    public static final class SchedulerProvider {
        public SchedulerProvider() {
        }

        @n_2
        @NotNull
        public final z_2 getComputationScheduler() {
            z_2 scheduler = vh2.b_2.a();
            l0_2.h(scheduler, "Schedulers.computation()");
            return scheduler;
        }

        @n_2
        @NotNull
        public final z_2 getGlobalExecutorScheduler() {
            z_2 scheduler = vh2.b_2.b(Async.getInstance().globalExecutor);
            l0_2.h(scheduler, "Schedulers.from(Async.getGlobalExecutor())");
            return scheduler;
        }

        @n_2
        @NotNull
        public final z_2 getMainThreadScheduler() {
            z_2 scheduler = AndroidSchedulers.mainThread();
            l0_2.h(scheduler, "AndroidSchedulers.mainThread()");
            return scheduler;
        }

        @n_2
        @NotNull
        public final z_2 getApiThreadScheduler() {
            // Reading the lazy value creates the pool on first use, and later calls reuse that
            // pool.
            y_2 executorLazy = VelvaraSchedulers.apiThreadExecutorLazy;
            SchedulerProvider schedulerProvider = VelvaraSchedulers.provider;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executorLazy.getValue();
            z_2 scheduler = vh2.b_2.b(threadPoolExecutor);
            l0_2.h(scheduler, "Schedulers.from(mVelvaraApiThread)");
            return scheduler;
        }

        /**
         * Constructor taking an ignored marker argument. The static provider field calls it with
         * null.
         */
        public SchedulerProvider(w_2 defaultConstructorMarker) {
            this();
        }
    }

    @n_2
    @NotNull
    public static final z_2 getGlobalExecutorScheduler() {
        return provider.getGlobalExecutorScheduler();
    }

    @n_2
    @NotNull
    public static final z_2 getMainThreadScheduler() {
        return provider.getMainThreadScheduler();
    }
}
