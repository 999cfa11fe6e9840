package app.eventbus;

import mh2.z_2;

/**
 * Supplies the schedulers that RxSchedulers returns; install one through
 * RxSchedulers.instance.provider.
 */
public interface SchedulerProvider {

    z_2 mainThread();

    z_2 io();

    z_2 computation();

    z_2 newThread();
}
