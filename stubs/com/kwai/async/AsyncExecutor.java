// Stands in for the task runner of the maker's async library (com.kwai.async), which no registry
// serves: runs tasks off the calling thread on the shared pool.
package com.kwai.async;

import java.util.concurrent.Future;

public final class AsyncExecutor {

    private AsyncExecutor() {
    }

    public static void execute(Runnable task) {
        AsyncExecutors.SHARED.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return AsyncExecutors.SHARED.submit(task);
    }

    public static void post(Runnable task) {
        execute(task);
    }
}
