/*
 * Queues jobs, at once or after a delay in ms, onto one static pool of two daemon threads; two
 * jobs may run at once, so no order between them holds.
 */
package task;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs small jobs off the main thread on one shared pool of daemon threads.
 */
public final class BackgroundTask {
    private static final ScheduledExecutorService EXECUTOR = new ScheduledThreadPoolExecutor(2, runnable -> {
        Thread thread = new Thread(runnable, "background-task");
        // Daemon threads let the process exit while jobs are still pending.
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundTask() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        EXECUTOR.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
