/*
 * Base for schedulable work that adds a mutable submission time and a blocking flag to Runnable;
 * the no-argument form sets them to zero and false.
 */
package dispatch;

import kotlin.jvm.JvmField;

public abstract class Task
    implements Runnable {

    @JvmField
    public long submissionTime;

    @JvmField
    public boolean blocking;

    public Task() {
        this(0L, false);
    }

    public Task(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
