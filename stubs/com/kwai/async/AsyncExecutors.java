// Stands in for the thread pools of the maker's async library (com.kwai.async), which no
// registry serves: named executors of daemon threads, and one shared pool for short tasks.
package com.kwai.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncExecutors {

    static final ExecutorService SHARED = newExecutor("kwai-async", Math.max(2, Runtime.getRuntime().availableProcessors()));

    private AsyncExecutors() {
    }

    /** A single-thread executor whose thread carries the name. */
    public static ExecutorService newExecutor(String name) {
        return newExecutor(name, 1);
    }

    /** An executor of the given number of threads, named after the name. */
    public static ExecutorService newExecutor(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        return Executors.newFixedThreadPool(threads, factory);
    }

    public static Future<?> submit(Runnable task) {
        return SHARED.submit(task);
    }
}
