package dispatch;

import dk2.c0_2;

/**
 * A queue of Task items; the superclass is given false at construction.
 */
public final class GlobalTaskQueue
    extends c0_2<Task> {

    public GlobalTaskQueue() {
        super(false);
    }
}
