package stage;

/**
 * One stage of a page's work on a thread, as a page hands it to the page monitor through
 * setThreadStageInvokerManually; the monitor adds the list to the page's record.
 */
public final class ThreadStage {
}
