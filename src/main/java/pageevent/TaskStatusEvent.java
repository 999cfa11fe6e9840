package pageevent;

/**
 * Bus event carrying a work task's new status; the work detail page shows it in its title bar
 * and bottom bar.
 */
public final class TaskStatusEvent {
    public final int status;

    public TaskStatusEvent(int status) {
        this.status = status;
    }
}
