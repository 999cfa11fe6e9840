package emotion2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mh2.z_2;
import threading.NamedThreadFactory;
import vh2.b_2;

public class EmotionSchedulers {

    public static final z_2 networkScheduler;
    public static final z_2 asyncScheduler;
    public static final z_2 mainScheduler = AndroidSchedulers.mainThread();

    static {
        // Two fixed threads per pool. The unbounded queue means tasks are never rejected, only
        // made to wait.
        ThreadPoolExecutor networkExecutor = new ThreadPoolExecutor(2, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("networking-thread-emotionsdk"));
        // Idle threads exit after one minute, so an unused pool holds no threads.
        networkExecutor.allowCoreThreadTimeOut(true);
        networkScheduler = b_2.b(networkExecutor);

        ThreadPoolExecutor asyncExecutor = new ThreadPoolExecutor(2, 2, 1L, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), new NamedThreadFactory("async-thread-emotionsdk"));
        asyncExecutor.allowCoreThreadTimeOut(true);
        asyncScheduler = b_2.b(asyncExecutor);
    }
}
