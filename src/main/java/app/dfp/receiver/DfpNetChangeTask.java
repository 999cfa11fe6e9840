/*
 * Logs, then schedules a DFP check with argument 3 for the owning ActionTask's context; ActionTask
 * submits it on every connectivity change.
 */
package app.dfp.receiver;

import fingerprint.OfflinePackageHandler;

import util.ByteUtils;

import task.Task;

public class DfpNetChangeTask extends Task
{
    public final ActionTask owner;

    @Override
    public void run()
    {
        ByteUtils.debug("net change for dfp");
        OfflinePackageHandler.getInstance(owner.context).scheduleDfpCheck(3);
    }

    public DfpNetChangeTask(ActionTask owner) {
        this.owner = owner;
    }
}
