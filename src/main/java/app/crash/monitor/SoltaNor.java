/*
 * Reacts to page events by tagging the crash monitor with the current page and queueing a memory
 * log for it. reportAll plays two roles: it limits handling to mode 1 events and makes the memory
 * line report RSS instead of PSS.
 */
package app.crash.monitor;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

import app.anr.PelveLioOpt;

import app.log.report.PageEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class SoltaNor implements PageEventListener {
    public final boolean reportAll;
    public final CrashMonitorInitModule monitorModule;

    public SoltaNor(boolean reportAll, CrashMonitorInitModule monitorModule) {
        this.reportAll = reportAll;
        this.monitorModule = monitorModule;
    }

    @Override // app.log.report.PageEventListener
    public void onPageEvent(String page, int mode, String source) {
        Intrinsics.checkNotNullParameter(page, "page");
        // With reportAll false every event passes; with it true only mode 1 does, so, for example,
        // a mode 2 event is ignored.
        if (mode == 1 || !reportAll) {
            if (PelveLioOpt.INSTANCE.getConfig().asyncEnabled) {
                com.kwai.async.AsyncTasks.submit(new PageSetTask(monitorModule, page));
            } else {
                monitorModule.putTag("page", page);
            }
            com.kwai.framework.init.InitExecutor.execute(new PageMemoryLogTask(page, reportAll, monitorModule));
        }
    }

    @Override // app.log.report.PageEventListener
    public boolean isEnabled() {
        return true;
    }
}
