/*
 * Supplies RxJava schedulers for four roles: I/O, new thread, main thread and blocking I/O.
 */
package album2;

import io.reactivex.Scheduler;

import org.jetbrains.annotations.NotNull;

public interface SchedulerProvider {
    @NotNull
    Scheduler getIoScheduler();

    @NotNull
    Scheduler getNewThreadScheduler();

    @NotNull
    Scheduler getMainScheduler();

    @NotNull
    Scheduler getBlockingIoScheduler();
}
