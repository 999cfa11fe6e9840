/*
 * Runs submitted tasks one at a time in submission order. Each task is wrapped and queued, and
 * each wrapper is handed in turn to ExecutorHooker.onExecute with AsyncTask's
 * THREAD_POOL_EXECUTOR.
 */
package task;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executor that runs the given tasks one after another.
 */
public class SerialExecutor implements Executor {

    public final ArrayDeque<Runnable> pendingTasks = new ArrayDeque<>();
    public Runnable currentTask;

    public synchronized void scheduleNext() {
        if ((currentTask = pendingTasks.poll()) != null) {
            ExecutorHooker.onExecute(android.os.AsyncTask.THREAD_POOL_EXECUTOR, currentTask);
        }
    }

    @Override
    public synchronized void execute(final Runnable runnable) {
        pendingTasks.offer(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } finally {
                            // Starting the next task in finally keeps the queue moving even if a
                            // task throws; without it, later tasks would wait forever.
                            scheduleNext();
                        }
                    }
                });
        // Start only when idle; otherwise the running task's wrapper picks this one up when it
        // finishes.
        if (currentTask == null) {
            scheduleNext();
        }
    }
}
