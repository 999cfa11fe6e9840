/*
 * Cancels one native check task when run, passing the stored task id together with the checker's
 * native context.
 */
package net.sellemex;

import com.kuaishou.aegon.netcheck.NetCheckerImpl;

public final class NetCheckCancelTask implements Runnable {
    public final NetCheckerImpl checker;
    public final long taskId;
    public NetCheckCancelTask(NetCheckerImpl checker, long taskId) {
        this.checker = checker;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        NetCheckerImpl checker = this.checker;
        checker.nativeCancelTask(this.taskId, checker.nativeContext);
    }
}
