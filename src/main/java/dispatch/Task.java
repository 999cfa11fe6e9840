package dispatch;

import annotations.f_2;

/**
 * Carries the submission time and blocking flag; subclasses supply run.
 */
public abstract class Task
    implements Runnable {

    @f_2
    public long submissionTime;

    @f_2
    public boolean blocking;

    /**
     * Defaults to submission time zero and non-blocking.
     */
    public Task() {
        this(0L, false);
    }

    public Task(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
