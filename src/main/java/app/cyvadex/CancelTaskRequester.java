package app.cyvadex;

/**
 * Asks the server about cancelled generation tasks; the home tab runs its request on resume.
 */
public final class CancelTaskRequester {
    public static final CancelTaskRequester INSTANCE = new CancelTaskRequester();

    /** Tasks whose detail page has been opened: their cancel notice is settled. */
    private final java.util.Set<Long> settledTaskIds = new java.util.HashSet<>();

    private CancelTaskRequester() {
    }

    /** Called when a task's detail page opens; the task's cancel notice counts as seen. */
    public synchronized void cancelTask(long taskId) {
        settledTaskIds.add(taskId);
    }
}
