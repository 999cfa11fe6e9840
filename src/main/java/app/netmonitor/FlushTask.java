/*
 * Task that, when run, calls flush on the NetworkMonitor it was built with.
 */
package app.netmonitor;

import task.Task;

public class FlushTask extends Task {
    public final NetworkMonitor owner;

    public FlushTask(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.flush();
    }
}
