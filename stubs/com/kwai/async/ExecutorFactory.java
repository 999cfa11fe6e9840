// Stands in for the executor factory of the maker's async library (com.kwai.async), which no
// registry serves: a named pool whose core threads may be 0 (then one thread that ends when idle).
package com.kwai.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ExecutorFactory {

    private ExecutorFactory() {
    }

    /** Tasks run in order of submission when the pool has at most one thread. */
    public static ExecutorService newExecutor(String name, int coreSize) {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        ThreadPoolExecutor executor = new ThreadPoolExecutor(coreSize, Math.max(1, coreSize), 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        return executor;
    }
}
