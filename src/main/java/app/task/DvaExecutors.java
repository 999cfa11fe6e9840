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

import wj2.e1_2;
import wj2.g1_2;

import yi2.a_2;

import zh2.a0_2;
import zh2.y_2;

import zi2.l0_2;
import zi2.n0_2;

/**
 * The main-thread and single-thread executors are built eagerly here. The pools and dispatchers
 * are produced by the factories below.
 */
public final class DvaExecutors
{
    @xi2.f_2
    @NotNull
    public static final Executor singleExecutor;
    @NotNull
    public static final y_2 ioPool;
    @Nullable
    public static ExecutorService ioPoolOverride;
    @NotNull
    public static final y_2 cpuPool;
    @Nullable
    public static ExecutorService cpuPoolOverride;
    @xi2.f_2
    @NotNull
    public static final Executor mainExecutor;
    @NotNull
    public static final y_2 ioDispatcher;
    @NotNull
    public static final y_2 cpuDispatcher;
    @NotNull
    public static final y_2 singleDispatcher;
    @NotNull
    public static final DvaExecutors INSTANCE;

    @NotNull
    public static final ExecutorService getCpuPool() {
        return (ExecutorService) cpuPool.getValue();
    }

    @NotNull
    public static final wj2.a0_2 getCpuDispatcher() {
        return (wj2.a0_2) cpuDispatcher.getValue();
    }

    @NotNull
    public static final wj2.a0_2 getIoDispatcher() {
        return (wj2.a0_2) ioDispatcher.getValue();
    }

    static {
        INSTANCE = new DvaExecutors();
        mainExecutor = new MainThreadExecutor();
        // One background thread, so work posted to singleExecutor runs one item at a time in
        // submission order.
        final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        l0_2.o(singleThreadExecutor, "newSingleThreadExecutor()");
        singleExecutor = singleThreadExecutor;
        ioPool = a0_2.c(DvaExecutors.IoPoolFactory.INSTANCE);
        cpuPool = a0_2.c(DvaExecutors.CpuPoolFactory.INSTANCE);
        ioDispatcher = a0_2.c(DvaExecutors.IoDispatcherFactory.INSTANCE);
        cpuDispatcher = a0_2.c(DvaExecutors.CpuDispatcherFactory.INSTANCE);
        singleDispatcher = a0_2.c(DvaExecutors.SingleDispatcherFactory.INSTANCE);
    }

    private static final class IoPoolFactory extends n0_2<ExecutorService> implements a_2<ExecutorService>
    {
        public static final IoPoolFactory INSTANCE;

        IoPoolFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ExecutorService invoke() {
            // The override is read only when this factory runs, so it has to be set before the
            // pool is first requested.
            final ExecutorService executor = DvaExecutors.ioPoolOverride;
            // Core size 0 with a SynchronousQueue: each submit that finds no idle thread starts a
            // new one, up to Integer.MAX_VALUE. Idle threads end after 30 seconds.
            final ExecutorService first = (executor != null) ? executor : new ThreadPoolExecutor(0, 2147483647, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new DvaExecutors.IoPoolFactory.IoThreadFactory());
            return first;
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
                l0_2.p(r, "r");
                // The counter only numbers threads for the log line and the thread name.
                final int id = this.threadCounter.incrementAndGet();
                Log2.info("NEW IO THREAD " + id);
                return new Thread(r, "dva_cpu_" + id);
            }
            IoThreadFactory() {
                this.threadCounter = new AtomicInteger();
            }
        }

    }

    private static final class CpuPoolFactory extends n0_2<ExecutorService> implements a_2<ExecutorService>
    {
        public static final CpuPoolFactory INSTANCE;

        CpuPoolFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final ExecutorService invoke() {
            // The override is read only when this factory runs, so it has to be set before the
            // pool is first requested.
            final ExecutorService executor = DvaExecutors.cpuPoolOverride;
            // Same sizing as the IO pool: a new thread whenever none is idle, and idle threads end
            // after 30 seconds.
            final ExecutorService first = (executor != null) ? executor : new ThreadPoolExecutor(0, 2147483647, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new DvaExecutors.CpuPoolFactory.CpuThreadFactory());
            return first;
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
                l0_2.p(r, "r");
                final int id = this.threadCounter.incrementAndGet();
                Log2.info("NEW CPU THREAD " + id);
                return new Thread(r, "dva_cpu_" + id);
            }
            CpuThreadFactory() {
                this.threadCounter = new AtomicInteger();
            }
        }
    }

    static final class CpuDispatcherFactory extends n0_2<e1_2> implements a_2<e1_2> {
         CpuDispatcherFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final e1_2 invoke() {
            // Built on getCpuPool(), so it shares those threads, including any cpuPoolOverride.
            return g1_2.d(DvaExecutors.getCpuPool());
        }
        static final DvaExecutors.CpuDispatcherFactory INSTANCE;
        static {
            INSTANCE = new DvaExecutors.CpuDispatcherFactory();
        }
    }

    static final class IoDispatcherFactory extends n0_2<e1_2> implements a_2<e1_2> {
         IoDispatcherFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final e1_2 invoke() {
            // Built on the IO pool, so it shares those threads, including any ioPoolOverride.
            return g1_2.d((ExecutorService) ioPool.getValue());
        }
        static final DvaExecutors.IoDispatcherFactory INSTANCE;
        static {
            INSTANCE = new DvaExecutors.IoDispatcherFactory();
        }
    }

    private static final class SingleDispatcherFactory extends n0_2<wj2.a0_2> implements a_2<wj2.a0_2>
    {
        public static final SingleDispatcherFactory INSTANCE;
        SingleDispatcherFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final wj2.a0_2 invoke() {
            // Uses the same thread as singleExecutor, so work sent through either runs in one
            // sequence.
            return g1_2.c(DvaExecutors.singleExecutor);
        }
        static {
            INSTANCE = new DvaExecutors.SingleDispatcherFactory();
        }
    }

    public static final class DirectExecutor implements Executor {
        @Override
        public void execute(@NotNull final Runnable r) {
            l0_2.p(r, "r");
            // Runs synchronously on the caller's thread.
            r.run();
        }
    }

    public static final class MainThreadExecutor implements Executor {
        @NotNull
        public final Handler handler;

        @Override
        public void execute(@NotNull final Runnable command) {
            l0_2.p(command, "command");
            // Always queued, even when called on the main thread, so the command runs after the
            // current message finishes.
            this.handler.post(command);
        }

        public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }
    }
}
