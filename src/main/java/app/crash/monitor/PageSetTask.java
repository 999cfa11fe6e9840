package app.crash.monitor;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

/** Set current page tag asynchronously. */
public final class PageSetTask implements Runnable {
    public final CrashMonitorInitModule monitorModule;
    public final String page;

    public PageSetTask(CrashMonitorInitModule monitorModule, String page) {
        this.monitorModule = monitorModule;
        this.page = page;
    }

    /**
     * The tag key must stay "page" to match the synchronous branch in SoltaNor.
     */
    @Override
    public final void run() {
        monitorModule.putTag("page", page);
    }
}
