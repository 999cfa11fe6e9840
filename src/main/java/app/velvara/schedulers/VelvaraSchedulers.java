/*
 * Central access to RxJava schedulers: computation, the main thread, the global executor from
 * Async, and a dedicated API pool. Every getter lives on the nested SchedulerProvider, reached
 * through the single provider instance, and the outer class re-exposes the global and main-thread
 * getters statically. The API pool is created through a Kotlin lazy on the first call to
 * getApiThreadScheduler and is shared after that.
 */
package app.velvara.schedulers;

import com.kwai.async.Async;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.ThreadPoolExecutor;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VelvaraSchedulers {

    public static final SchedulerProvider provider = new SchedulerProvider(null);
    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still build
     * only one pool from the supplier.
     */
    public static final Lazy apiThreadExecutorLazy = LazyKt.lazy(ApiThreadExecutorSupplier.INSTANCE);

    public static final class SchedulerProvider {
        public SchedulerProvider() {
        }

        @JvmStatic
        @NotNull
        public final Scheduler getComputationScheduler() {
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            // checkExpressionValueIsNotNull throws if the RxJava call returns null, which keeps
            // the NotNull promise of the return type.
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
            return scheduler;
        }

        @JvmStatic
        @NotNull
        public final Scheduler getGlobalExecutorScheduler() {
            // Schedulers.from runs on every call, so each call returns a new Scheduler over the
            // same global executor; the API getter below does the same with its pool.
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.from(Async.getInstance().globalExecutor);
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.from(Async.getGlobalExecutor())");
            return scheduler;
        }

        @JvmStatic
        @NotNull
        public final Scheduler getMainThreadScheduler() {
            Scheduler scheduler = AndroidSchedulers.mainThread();
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "AndroidSchedulers.mainThread()");
            return scheduler;
        }

        @JvmStatic
        @NotNull
        public final Scheduler getApiThreadScheduler() {
            Lazy executorLazy = VelvaraSchedulers.apiThreadExecutorLazy;
            SchedulerProvider schedulerProvider = VelvaraSchedulers.provider;
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executorLazy.getValue();
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.from(threadPoolExecutor);
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.from(mVelvaraApiThread)");
            return scheduler;
        }

        /**
         * Constructor taking the Kotlin default-constructor marker, used with null for the static
         * provider; it only runs the no-argument constructor.
         */
        public SchedulerProvider(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @JvmStatic
    @NotNull
    public static final Scheduler getGlobalExecutorScheduler() {
        return provider.getGlobalExecutorScheduler();
    }

    @JvmStatic
    @NotNull
    public static final Scheduler getMainThreadScheduler() {
        return provider.getMainThreadScheduler();
    }
}
