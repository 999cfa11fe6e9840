/*
 * Supplies the RxJava schedulers that the event bus asks for, drawing on the app's main-thread
 * scheduler and its executors.
 */
package app.exception;

import app.eventbus.MainThreadScheduler;
import app.eventbus.SchedulerProvider;
import schedulers.AppSchedulers;
import com.kwai.async.AsyncExecutors;

public class ThreadSchedulerProvider implements SchedulerProvider {
    @Override
    public io.reactivex.Scheduler mainThread() {
        return AppSchedulers.MAIN;
    }

    @Override
    public io.reactivex.Scheduler io() {
        // Schedulers.from makes a new Scheduler on every call, wrapping the executor
        // AsyncExecutors.newExecutor returns for that name.
        return io.reactivex.schedulers.Schedulers.from(AsyncExecutors.newExecutor("rxbus-background-scheduler-thread"));
    }

    @Override
    public io.reactivex.Scheduler computation() {
        return MainThreadScheduler.instance;
    }

    @Override
    public io.reactivex.Scheduler newThread() {
        // RxJava's own scheduler, which starts a fresh thread for each unit of work.
        return io.reactivex.schedulers.Schedulers.newThread();
    }
}
