/*
 * Holds a list of tasks waiting to be run.
 */
package app.exception;

import java.util.List;

public class PendingTaskHolder {
    public List<Runnable> pendingTasks;
}
