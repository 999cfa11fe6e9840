/*
 * Flushes ReceiverManager for the owner's context; ActionTask submits it on a connectivity change
 * only when config flag b is set.
 */
package app.dfp.receiver;

import app.receiver2.ReceiverManager;

import task.Task;

public class ConnectivityTask extends Task
{
    public final ActionTask owner;

    @Override
    public void run()
    {
        ReceiverManager.getInstance(owner.context).sendFlush();
    }

    public ConnectivityTask(ActionTask owner) {
        this.owner = owner;
    }
}
