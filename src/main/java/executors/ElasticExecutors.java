package executors;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Named executors that keep no thread while idle: one worker runs the tasks in order and ends
 * after a minute without work.
 */
public final class ElasticExecutors {
    private ElasticExecutors() {
    }

    /** An executor whose threads are named after name and run at the Android threadPriority. */
    public static ExecutorService create(String name, int threadPriority) {
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), runnable -> new Thread(() -> {
                    Process.setThreadPriority(threadPriority);
                    runnable.run();
                }, name + "-" + count.incrementAndGet()));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
