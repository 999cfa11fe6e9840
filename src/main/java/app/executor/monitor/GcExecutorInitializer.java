/*
 * Zero-argument function that builds the gcThreadService pool, used as GcExecutorHolder's lazy
 * initializer. The pool has one core thread and at most four threads. ThreadPoolExecutor only adds
 * threads past the core once its queue is full, and this queue holds up to Integer.MAX_VALUE
 * tasks, so work normally runs one task at a time.
 */
package app.executor.monitor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Gc线程执行初始化
 */
public final class GcExecutorInitializer extends Lambda<MonitoredExecutorService> implements Function0<MonitoredExecutorService> {

    public static final GcExecutorInitializer INSTANCE = new GcExecutorInitializer();


    public GcExecutorInitializer() {
        super(0);
    }

    @Override
    @NotNull
    public final MonitoredExecutorService invoke() {
        return new MonitoredExecutorService(
                "gcThreadService",
                new ThreadPoolExecutor(
                        1,
                        4,
                        60L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue(Integer.MAX_VALUE),
                        new GcThreadFactory()
                )
        );
    }
}
