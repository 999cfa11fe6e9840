/*
 * Samples memory, logs it under the "memory" tag, then reschedules itself, so a single start keeps
 * sampling repeatedly. The line format matches PageMemoryLogTask without a page name, and useRss
 * picks RSS over PSS.
 */
package app.crash.monitor;

import android.os.Debug;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

/** 定期内存日志采样，输出 Java Heap 与 PSS/RSS。 */
public final class PeriodicMemoryLogger implements Runnable {
    public final boolean useRss;
    public final CrashMonitorInitModule monitorModule;

    public PeriodicMemoryLogger(boolean useRss, CrashMonitorInitModule monitorModule) {
        this.useRss = useRss;
        this.monitorModule = monitorModule;
    }

    @Override
    public void run() {
        long usedHeap = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long usedHeapMb = usedHeap >> 20;
        StringBuilder msg = new StringBuilder();
        msg.append(" Java Heap ").append(usedHeapMb).append(" MB,");
        if (useRss) {
            long rssMb = monitorModule.getRssBytes() >> 10;
            msg.append(" RSS ").append(rssMb).append(" MB");
        } else {
            long pssMb = Debug.getPss() >> 10;
            msg.append(" PSS ").append(pssMb).append(" MB");
        }
        logging.AppLogger.getInstance().log("memory", msg.toString());
        // The delay is queued only after logging, so the next sample starts 5000 ms after this run
        // finishes rather than at a fixed rate.
        com.kwai.framework.init.InitExecutor.executeDelayed(this, 5000L);
    }
}
