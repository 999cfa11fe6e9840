// Stands in for the entry class of the maker's async library (com.kwai.async), which no registry
// serves: the shared global executor, named thread pools, and running tasks off the calling thread.
package com.kwai.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class Async {

    private static final Async INSTANCE = new Async();

    /** The pool that short tasks of the whole app share. */
    public final ExecutorService globalExecutor = AsyncExecutors.SHARED;

    private Async() {
    }

    public static Async getInstance() {
        return INSTANCE;
    }

    /** A pool of up to the given number of daemon threads named after the name; idle ones end. */
    public static ThreadPoolExecutor newThreadPool(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static void execute(Runnable task) {
        AsyncExecutors.SHARED.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return AsyncExecutors.SHARED.submit(task);
    }
}
