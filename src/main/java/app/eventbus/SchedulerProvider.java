/*
 * Supplies the four schedulers that RxSchedulers delegates to.
 */
package app.eventbus;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler mainThread();

    Scheduler io();

    Scheduler computation();

    Scheduler newThread();
}
