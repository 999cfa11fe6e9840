package app.eventbus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import mh2.z_2;

public class RxSchedulers implements SchedulerProvider {
    public static final RxSchedulers instance = new RxSchedulers();
    public static final z_2 mainThreadScheduler = AndroidSchedulers.mainThread();
    /**
     * The default answers every kind with the main-thread scheduler. KEventManager's static
     * initializer replaces it with ThreadSchedulerProvider.
     */
    public SchedulerProvider provider = new SchedulerProvider() {
        @Override
        public z_2 mainThread() {
            return mainThreadScheduler;
        }

        @Override
        public z_2 io() {
            return mainThreadScheduler;
        }

        @Override
        public z_2 computation() {
            return mainThreadScheduler;
        }

        @Override
        public z_2 newThread() {
            return mainThreadScheduler;
        }
    };

    public RxSchedulers() {
    }

    @Override
    public z_2 mainThread() {
        // Reads provider on every call, so replacing it affects only schedulers requested
        // afterwards.
        return provider.mainThread();
    }

    @Override
    public z_2 io() {
        return provider.io();
    }

    @Override
    public z_2 computation() {
        return provider.computation();
    }

    @Override
    public z_2 newThread() {
        return provider.newThread();
    }
}
