/*
 * Holds scheduler tasks in a lock-free queue created with its single-consumer flag off.
 */
package dispatch;

import kotlinx.coroutines.internal.LockFreeTaskQueue;

public final class GlobalTaskQueue
    extends LockFreeTaskQueue<Task> {

    public GlobalTaskQueue() {
        super(false);
    }
}
