/*
 * Builds and logs one "memory" line when a page is entered. The line holds the used Java heap plus
 * either RSS or PSS, chosen by the reportRss flag given at construction.
 */
package app.crash.monitor;

import android.os.Debug;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

/** 页面切换时记录内存使用情况（Java Heap 与 PSS/RSS）。 */
public final class PageMemoryLogTask implements Runnable {
    public final String page;
    public final boolean reportRss;
    public final CrashMonitorInitModule monitorModule;

    public PageMemoryLogTask(String page, boolean reportRss, CrashMonitorInitModule monitorModule) {
        this.page = page;
        this.reportRss = reportRss;
        this.monitorModule = monitorModule;
    }

    @Override
    public final void run() {
        long usedHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        // Used heap is total minus free bytes; shifting by 20 divides by 1,048,576 and rounds
        // down, e.g. 157286400 bytes gives 150 MB.
        long usedHeapMb = usedHeap >> 20;
        StringBuilder msg = new StringBuilder();
        msg.append("enter ").append(page).append(" Java Heap ").append(usedHeapMb).append(" MB,");
        if (reportRss) {
            long rssMb = monitorModule.getRssBytes() >> 10;
            msg.append(" RSS ").append(rssMb).append(" MB");
        } else {
            // Debug.getPss returns kilobytes, so shifting by 10 gives MB, e.g. 204800 gives 200.
            long pssMb = Debug.getPss() >> 10;
            msg.append(" PSS ").append(pssMb).append(" MB");
        }
        logging.AppLogger.getInstance().log("memory", msg.toString());
    }
}
