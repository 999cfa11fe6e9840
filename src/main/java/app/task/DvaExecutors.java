/*
 * Central holder of executors and coroutine dispatchers. A main-thread executor and a
 * single-thread executor are created when the class loads; the IO and CPU pools and three
 * dispatchers are built lazily on first use. Each dispatcher wraps one of those executors, so
 * dispatched coroutines share threads with the matching pool. An override assigned before the
 * matching pool is first read replaces the built-in pool.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.logging.Log2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DvaExecutors
{
    @kotlin.jvm.JvmField
    @NotNull
    public static final Executor singleExecutor;
    @NotNull
    public static final Lazy ioPool;
    @Nullable
    public static ExecutorService ioPoolOverride;
    @NotNull
    public static final Lazy cpuPool;
    /**
     * Follows the same rule as ioPoolOverride: it must be set before getCpuPool or
     * getCpuDispatcher is first called.
     */
    @Nullable
    public static ExecutorService cpuPoolOverride;
    @kotlin.jvm.JvmField
    @NotNull
    public static final Executor mainExecutor;
    @NotNull
    public static final Lazy ioDispatcher;
    @NotNull
    public static final Lazy cpuDispatcher;
    @NotNull
    public static final Lazy singleDispatcher;
    @NotNull
    public static final DvaExecutors INSTANCE;

    @NotNull
    public static final ExecutorService getCpuPool() {
        // The first call runs CpuPoolFactory; later calls return the same pool.
        return (ExecutorService) cpuPool.getValue();
    }

    @NotNull
    public static final kotlinx.coroutines.CoroutineDispatcher getCpuDispatcher() {
        return (kotlinx.coroutines.CoroutineDispatcher) cpuDispatcher.getValue();
    }

    @NotNull
    public static final kotlinx.coroutines.CoroutineDispatcher getIoDispatcher() {
        return (kotlinx.coroutines.CoroutineDispatcher) ioDispatcher.getValue();
    }

    static {
        INSTANCE = new DvaExecutors();
        mainExecutor = new MainThreadExecutor();
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(singleThreadExecutor, "newSingleThreadExecutor()");
        singleExecutor = singleThreadExecutor;
        // These calls only store factories; no pool or dispatcher exists until its getValue is
        // called.
        ioPool = LazyKt.lazy(DvaExecutors.IoPoolFactory.INSTANCE);
        cpuPool = LazyKt.lazy(DvaExecutors.CpuPoolFactory.INSTANCE);
        ioDispatcher = LazyKt.lazy(DvaExecutors.IoDispatcherFactory.INSTANCE);
        cpuDispatcher = LazyKt.lazy(DvaExecutors.CpuDispatcherFactory.INSTANCE);
        singleDispatcher = LazyKt.lazy(DvaExecutors.SingleDispatcherFactory.INSTANCE);
    }

    private static final class IoPoolFactory extends Lambda<ExecutorService> implements Function0<ExecutorService>
    {
        public static final IoPoolFactory INSTANCE;

        IoPoolFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ExecutorService invoke() {
            final ExecutorService executor = DvaExecutors.ioPoolOverride;
            // With core size 0, a SynchronousQueue and no upper limit, each task goes to an idle
            // thread if one exists and otherwise to a new thread. Idle threads end after 30
            // seconds, so the pool can shrink to none.
            return (executor != null) ? executor : new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new DvaExecutors.IoPoolFactory.IoThreadFactory());
        }

        static {
            INSTANCE = new DvaExecutors.IoPoolFactory();
        }
        private static final class IoThreadFactory implements ThreadFactory {
            @NotNull
            public final AtomicInteger threadCounter;

            @Override
            @NotNull
            public Thread newThread(@NotNull final Runnable r) {
                Intrinsics.checkNotNullParameter(r, "r");
                // incrementAndGet starts at 1, so threads are named dva_io_1, dva_io_2 and so on.
                // The counter is atomic because several submitting threads can create pool threads
                // at the same time.
                final int id = this.threadCounter.incrementAndGet();
                Log2.info("NEW IO THREAD " + id);
                return new Thread(r, "dva_io_" + id);
            }
            IoThreadFactory() {
                this.threadCounter = new AtomicInteger();
            }
        }

    }

    private static final class CpuPoolFactory extends Lambda<ExecutorService> implements Function0<ExecutorService>
    {
        public static final CpuPoolFactory INSTANCE;

        CpuPoolFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ExecutorService invoke() {
            final ExecutorService executor = DvaExecutors.cpuPoolOverride;
            // Built like the IO pool but with its own thread factory, so CPU work runs on threads
            // named dva_cpu_N and the thread count is not tied to the number of processors.
            return (executor != null) ? executor : new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new DvaExecutors.CpuPoolFactory.CpuThreadFactory());
        }

        static {
            INSTANCE = new DvaExecutors.CpuPoolFactory();
        }
        private static final class CpuThreadFactory implements ThreadFactory {
            @NotNull
            public final AtomicInteger threadCounter;

            @Override
            @NotNull
            public Thread newThread(@NotNull final Runnable r) {
                Intrinsics.checkNotNullParameter(r, "r");
                final int id = this.threadCounter.incrementAndGet();
                Log2.info("NEW CPU THREAD " + id);
                return new Thread(r, "dva_cpu_" + id);
            }
            CpuThreadFactory() {
                this.threadCounter = new AtomicInteger();
            }
        }
    }

    static final class CpuDispatcherFactory extends Lambda<ExecutorCoroutineDispatcher> implements Function0<ExecutorCoroutineDispatcher> {
         CpuDispatcherFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ExecutorCoroutineDispatcher invoke() {
            // Goes through getCpuPool, so the dispatcher and direct pool users share one executor,
            // and an override is used if the pool was not yet built.
            return ExecutorsKt.from(DvaExecutors.getCpuPool());
        }
        static final DvaExecutors.CpuDispatcherFactory INSTANCE;
        static {
            INSTANCE = new DvaExecutors.CpuDispatcherFactory();
        }
    }

    static final class IoDispatcherFactory extends Lambda<ExecutorCoroutineDispatcher> implements Function0<ExecutorCoroutineDispatcher> {
         IoDispatcherFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ExecutorCoroutineDispatcher invoke() {
            // Reads the IO lazy directly, so the first use of ioDispatcher can be what creates the
            // IO pool.
            return ExecutorsKt.from((ExecutorService) ioPool.getValue());
        }
        static final DvaExecutors.IoDispatcherFactory INSTANCE;
        static {
            INSTANCE = new DvaExecutors.IoDispatcherFactory();
        }
    }

    private static final class SingleDispatcherFactory extends Lambda<kotlinx.coroutines.CoroutineDispatcher> implements Function0<kotlinx.coroutines.CoroutineDispatcher>
    {
        public static final SingleDispatcherFactory INSTANCE;
        SingleDispatcherFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final kotlinx.coroutines.CoroutineDispatcher invoke() {
            // Wraps the eagerly created single executor, so this dispatcher runs coroutines
            // strictly one after another on that single thread.
            return ExecutorsKt.from(DvaExecutors.singleExecutor);
        }
        static {
            INSTANCE = new DvaExecutors.SingleDispatcherFactory();
        }
    }

    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(@NotNull final Runnable r) {
            Intrinsics.checkNotNullParameter(r, "r");
            // Runs the task on the caller's thread before execute returns, with no queuing.
            r.run();
        }
    }

    public static final class MainThreadExecutor implements Executor {
        @NotNull
        public final Handler handler;

        @Override
        public void execute(@NotNull final Runnable command) {
            Intrinsics.checkNotNullParameter(command, "command");
            this.handler.post(command);
        }

        public MainThreadExecutor() {
            // Bound to the main looper whichever thread constructs it.
            this.handler = new Handler(Looper.getMainLooper());
        }
    }
}
