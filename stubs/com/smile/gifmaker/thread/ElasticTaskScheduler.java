// Stands in for the scheduler of the maker's elastic thread-pool library (com.smile.gifmaker.thread),
// which no registry serves. Tasks handed to it run on a small pool; what waits in the pool's queue
// is its waiting count. Its handler runs on its own thread, where the library's monitors post their
// requests.
package com.smile.gifmaker.thread;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ElasticTaskScheduler {
    private static volatile ElasticTaskScheduler instance;

    public final Handler handler;
    private final ThreadPoolExecutor executor;

    private ElasticTaskScheduler() {
        HandlerThread thread = new HandlerThread("elastic-scheduler");
        thread.start();
        handler = new Handler(thread.getLooper());
        int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
        executor = new ThreadPoolExecutor(cores, cores, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    public static ElasticTaskScheduler getInstance() {
        if (instance == null) {
            synchronized (ElasticTaskScheduler.class) {
                if (instance == null) {
                    instance = new ElasticTaskScheduler();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** Told the library's log lines (key, value); the app forwards them to its own log. */
    public interface LogListener {
        void onLog(String key, String value);
    }

    /** Tasks handed in and not yet started. */
    public int getWaitingCount() {
        return executor.getQueue().size();
    }
}
