package task;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Task runner that keeps at most one scheduled run and counts the pending ones.
 */
public class SequencedTaskRunnerImpl extends aegon.chrome.base.task.e_2 implements SequencedTaskRunner {
    public volatile boolean pendingRequest;
    public AtomicInteger pendingCount;

    public SequencedTaskRunnerImpl(TaskTraits traits) {
        super(traits, "SequencedTaskRunnerImpl", 1);
        pendingCount = new AtomicInteger();
    }

    @Override
    public void e() {
        pendingRequest = true;
        // Only the request that raises the count from 0 schedules a run; the rest just add to the
        // count.
        if (pendingCount.getAndIncrement() == 0) {
            super.e();
        }
    }

    @Override
    public void g() {
        super.g();
        // Schedule the next run while more are pending
        if (pendingCount.decrementAndGet() > 0) {
            if (!pendingRequest) {
                super.h();
            } else {
                super.e();
            }
        }
    }

    @Override
    public void h() {
        // Shares the counter with e, so at most one run is scheduled at a time.
        if (pendingCount.getAndIncrement() == 0) {
            super.h();
        }
    }
}
