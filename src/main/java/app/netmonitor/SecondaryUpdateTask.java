/*
 * Task that asks its NetworkMonitor to schedule updates using the secondary delay and interval
 * fields, read at run time.
 */
package app.netmonitor;

import task.Task;

public class SecondaryUpdateTask extends Task {
    public final NetworkMonitor owner;

    public SecondaryUpdateTask(NetworkMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scheduleUpdate(owner.secondaryDelay, owner.secondaryInterval);
    }
}
