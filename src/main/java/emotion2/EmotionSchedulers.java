/*
 * Exposes three shared RxJava schedulers: one for network work and one for background work, each
 * backed by its own two-thread pool, plus the Android main thread.
 */
package emotion2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import app.thread2.NamedThreadFactory;
import io.reactivex.schedulers.Schedulers;

public class EmotionSchedulers {

    public static final Scheduler networkScheduler;
    public static final Scheduler asyncScheduler;
    public static final Scheduler mainScheduler = AndroidSchedulers.mainThread();

    static {
        // Core and maximum size are both 2 with an unbounded queue, so at most two tasks run at
        // once and the rest wait; allowCoreThreadTimeOut lets idle threads end after one minute.
        ThreadPoolExecutor networkExecutor = new ThreadPoolExecutor(2, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("networking-thread-emotionsdk"));
        networkExecutor.allowCoreThreadTimeOut(true);
        networkScheduler = Schedulers.from(networkExecutor);

        ThreadPoolExecutor asyncExecutor = new ThreadPoolExecutor(2, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("async-thread-emotionsdk"));
        asyncExecutor.allowCoreThreadTimeOut(true);
        asyncScheduler = Schedulers.from(asyncExecutor);
    }
}
