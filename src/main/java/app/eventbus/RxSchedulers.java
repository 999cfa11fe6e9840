/*
 * Routes the four scheduler requests through a replaceable provider. The default provider returns
 * the Android main-thread scheduler for each of them; KEventManager's static initializer swaps in
 * its own provider, and each call follows whatever provider is set at that moment.
 */
package app.eventbus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Scheduler;

public class RxSchedulers implements SchedulerProvider {
    public static final RxSchedulers instance = new RxSchedulers();
    public static final Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
    /**
     * Public and mutable, so any code can replace it; each delegating method reads it on every
     * call.
     */
    public SchedulerProvider provider = new SchedulerProvider() {
        @Override
        public Scheduler mainThread() {
            return mainThreadScheduler;
        }

        @Override
        public Scheduler io() {
            return mainThreadScheduler;
        }

        @Override
        public Scheduler computation() {
            return mainThreadScheduler;
        }

        @Override
        public Scheduler newThread() {
            return mainThreadScheduler;
        }
    };

    public RxSchedulers() {
    }

    @Override
    public Scheduler mainThread() {
        return provider.mainThread();
    }

    @Override
    public Scheduler io() {
        return provider.io();
    }

    @Override
    public Scheduler computation() {
        return provider.computation();
    }

    @Override
    public Scheduler newThread() {
        return provider.newThread();
    }
}
