/*
 * Task that flushes the reporter's logs for the stored flag and then clears that list.
 */
package report;

import task.Task;

public class FetchFlushTask extends Task {

    public final EventReporter reporter;
    public final boolean fetchFlag;

    public FetchFlushTask(EventReporter reporter, boolean fetchFlag) {
        this.reporter = reporter;
        this.fetchFlag = fetchFlag;
    }

    @Override
    public void run() {
        reporter.flushLogs(fetchFlag, true);
    }
}
