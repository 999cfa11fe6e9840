package valmedex.mainthread;

import mh2.Scheduler;

public final class MainSchedulerHolder {
    public static Scheduler getScheduler() {
        return Instance.instance;
    }

    /**
     * The scheduler is created once, when getScheduler() first touches this holder class.
     */
    public static final class Instance {
        public static final Scheduler instance =
                new MainThreadScheduler();
    }
}
