/*
 * Handles one action string as a task: the string picks a branch that calls the config's a method,
 * schedules a repair check, a DFP check or a DID retry, or flushes ReceiverManager. On Android's
 * connectivity-change action it fans out into separate tasks on TaskExecutor, and each of those
 * reads context back through its owner. An unknown action does nothing. Any Throwable is logged
 * rather than thrown, including the NullPointerException that equals raises on a null action.
 */
package app.dfp.receiver;

import android.content.Context;

import app.netmonitor.NetworkMonitor;
import app.receiver2.ReceiverManager;

import fingerprint.OfflinePackageHandler;

import util.ByteUtils;
import util.EnvironmentInfo;

import task.Task;
import task.TaskExecutor;

public class ActionTask extends Task
{
    public final String action;

    public final Context context;

    public final com.kuaishou.dfp.b.a_2 dfpConfig;

    @Override
    public void run()
    {
        try {
            if (action.equals("com.kw.r.p")) {
                dfpConfig.a(context);
            } else if (action.equals("com.kw.rp.ch.action")) {
                ByteUtils.debug("Alarm for repair check!");
                NetworkMonitor.getInstance(context).scheduleRepairCheck(20);
            } else if (action.equals("com.kw.rr.yy.dd")) {
                ByteUtils.debug("Retry check DFP");
                // The count is saved before it is incremented: with retryCount 2, the value 2 is
                // stored and the field becomes 3.
                EnvironmentInfo.save(context, OfflinePackageHandler.retryCount, false);
                OfflinePackageHandler.retryCount++;
                OfflinePackageHandler.getInstance(context).scheduleDfpCheck(6);
            } else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // DfpNetChangeTask is always submitted, while the DID task and the flush task
                // depend on the config flags c and b.
                if (dfpConfig.c) {
                    TaskExecutor.getInstance().submit(new DidNetChangeTask(this));
                }
                TaskExecutor.getInstance().submit(new DfpNetChangeTask(this));
                if (dfpConfig.b) {
                    TaskExecutor.getInstance().submit(new ConnectivityTask(this));
                }
            } else if (action.equals("com.kw.rr.tt.dd")) {
                ByteUtils.info("RETRY_DID_ALARM_ACTION for did");
                NetworkMonitor.getInstance(context).scheduleDidRetry(6);
            } else if (action.equals("com.kw.rr.yy.ddd")) {
                ByteUtils.info("RETRY_ALARM_ACTION for ENV");
                ReceiverManager.getInstance(context).sendFlush();
            }
        } catch (Throwable e) {
            ByteUtils.error(e);
        }
    }

    public ActionTask(com.kuaishou.dfp.b.a_2 dfpConfig, String action, Context context) {
        this.dfpConfig = dfpConfig;
        this.action = action;
        this.context = context;
    }
}
