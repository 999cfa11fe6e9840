/*
 * Exposes one process-wide MainThreadScheduler, created when getScheduler first loads the nested
 * holder class.
 */
package valmedex.mainthread;

import io.reactivex.Scheduler;

public final class MainSchedulerHolder {
    public static Scheduler getScheduler() {
        return Instance.instance;
    }

    public static final class Instance {
        public static final Scheduler instance =
                new MainThreadScheduler();
    }
}
