/*
 * Task that asks its NetworkMonitor to schedule updates using the monitor's primary delay and
 * interval, read when run.
 */
package app.netmonitor;

import task.Task;

public class PrimaryUpdateTask extends Task {
    public final NetworkMonitor owner;

    public PrimaryUpdateTask(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleUpdate(owner.primaryDelay, owner.primaryInterval);
    }
}
