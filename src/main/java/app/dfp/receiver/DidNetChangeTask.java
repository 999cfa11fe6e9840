/*
 * Logs, then schedules a DID retry with argument 3 for the owner's context; ActionTask submits it
 * on a connectivity change only when flag c is set.
 */
package app.dfp.receiver;

import app.netmonitor.NetworkMonitor;

import util.ByteUtils;

import task.Task;

public class DidNetChangeTask extends Task
{
    public final ActionTask owner;

    @Override
    public void run()
    {
        ByteUtils.debug("net change for did");
        NetworkMonitor.getInstance(owner.context).scheduleDidRetry(3);
    }

    public DidNetChangeTask(ActionTask owner) {
        this.owner = owner;
    }
}
