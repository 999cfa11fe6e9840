/*
 * Holds the app's RxJava schedulers as constants, each kind of work under several alias names that
 * all refer to one instance; the three methods also return the io pool.
 */
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's Rx schedulers: the main thread, blocking background and network work (the io pool)
 * and CPU work (the computation pool).
 */
public final class AppSchedulers {
    /**
     * AndroidSchedulers.mainThread() posts work to the main looper, and all five main aliases are
     * this one object.
     */
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();
    public static final Scheduler MAIN_THREAD = MAIN;
    public static final Scheduler main = MAIN;
    public static final Scheduler mainThread = MAIN;
    public static final Scheduler mainScheduler = MAIN;

    public static final Scheduler BACKGROUND = Schedulers.io();
    public static final Scheduler ASYNC = BACKGROUND;
    public static final Scheduler DEFAULT = BACKGROUND;
    public static final Scheduler WORKER = BACKGROUND;
    public static final Scheduler scheduler = BACKGROUND;
    public static final Scheduler io = BACKGROUND;
    public static final Scheduler ioScheduler = BACKGROUND;

    /**
     * Schedulers.io() returns RxJava's single shared io scheduler, so network work shares its
     * threads with BACKGROUND and only the name tells them apart.
     */
    public static final Scheduler NETWORKING = Schedulers.io();
    public static final Scheduler network = NETWORKING;
    public static final Scheduler rtfApiScheduler = NETWORKING;

    public static final Scheduler COMPUTATION = Schedulers.computation();

    private AppSchedulers() {
    }

    public static Scheduler background() {
        return BACKGROUND;
    }

    public static Scheduler async() {
        return ASYNC;
    }

    public static Scheduler io() {
        return io;
    }
}
