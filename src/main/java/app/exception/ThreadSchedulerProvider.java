package app.exception;

import app.eventbus.MainThreadScheduler;
import app.eventbus.SchedulerProvider;
import app.scheduler.AppSchedulers;
import com.kwai.async.AsyncExecutors;

public class ThreadSchedulerProvider implements SchedulerProvider {
    @Override
    public mh2.z_2 mainThread() {
        return AppSchedulers.MAIN;
    }

    @Override
    public mh2.z_2 io() {
        // Each call goes through AsyncExecutors.newExecutor with the name
        // rxbus-background-scheduler-thread; the scheduler is not cached here.
        return vh2.b_2.b(AsyncExecutors.newExecutor("rxbus-background-scheduler-thread"));
    }

    @Override
    public mh2.z_2 computation() {
        return MainThreadScheduler.INSTANCE;
    }

    @Override
    public mh2.z_2 newThread() {
        return AppSchedulers.NEW_THREAD;
    }
}
