/*
 * Task that flushes the reporter's logs for the stored flag but keeps the list afterward.
 */
package report;

import task.Task;

public class RepairFlushTask extends Task {

    public final EventReporter reporter;
    public final boolean flag;

    public RepairFlushTask(EventReporter reporter, boolean flag) {
        this.reporter = reporter;
        this.flag = flag;
    }

    @Override
    public void run() {
        reporter.flushLogs(flag, false);
    }
}
