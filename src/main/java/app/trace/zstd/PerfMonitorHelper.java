/*
 * Turns performance-monitor markers into CUSTOMTRACE entries on TraceManager's shared priority
 * queue, but only while the active trace config has enablePerfMonitor set. addCustomTrace and
 * addPerformanceDetail differ only in the category string and the final boolean passed to
 * TraceEntryData. Each entry is stamped with the current microsecond clock and takes the next
 * value of TraceManager's sequence counter.
 */
package app.trace.zstd;

import com.kwai.performance.fluency.trace.monitor.TraceEntryDataType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PerfMonitorHelper {
    @NotNull
    public static final PerfMonitorHelper instance = new PerfMonitorHelper();
    
    @NotNull
    public static List<Long> customTraceTimestamps = new ArrayList<>();
    
    @NotNull
    public static List<Long> performanceDetailTimestamps = new ArrayList<>();
    
    @NotNull
    public static List<Long> pendingCustomTimestamps = new ArrayList<>();
    
    @NotNull
    public static List<Long> pendingDetailTimestamps = new ArrayList<>();

    /**
     * False whenever no config is loaded, because TraceManager falls back to false; the add
     * methods then drop the marker without any trace of it.
     */
    public final boolean isPerfMonitorRunning() {
        return TraceManager.instance.isPerfMonitorEnabled()?true:false;
    }

    public final void addCustomTrace(@NotNull String tag, long ts) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!this.isPerfMonitorRunning()) {
            return;
        }
        TraceManager traceManager = TraceManager.instance;
        // ts is shifted by a fixed 20000000, so ts 5 is stored as 20000005; the micros read here
        // and the one on the TraceEntry below are separate clock reads and can differ slightly.
        TraceEntryData entryData = new TraceEntryData(
                666666,
                20000000 + ts,
                "perfMonitor",
                tag,
                traceManager.getMicros(),
                true
           );
        // add on an unbounded PriorityBlockingQueue never blocks, so the calling thread does not
        // wait for whoever drains the queue.
        traceManager.getEntryQueue().add(
                        new TraceEntry(
                                TraceEntryDataType.CUSTOMTRACE,
                                traceManager.getMicros(),
                                entryData, 
                                traceManager.getSequence().getAndIncrement()
                        )
                );
    }

    /**
     * Same path as addCustomTrace, with the performance-detail category and the flag set to false.
     */
    public final void addPerformanceDetail(@NotNull String tag, long ts) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!this.isPerfMonitorRunning()) {
            return;
        }
        TraceManager traceManager = TraceManager.instance;
        TraceEntryData entryData = new TraceEntryData(
                666666,
                20000000 + ts,
                "performance-detail",
                tag,
                traceManager.getMicros(),
                false
        );
        traceManager.getEntryQueue().add(
                        new TraceEntry(
                                TraceEntryDataType.CUSTOMTRACE, 
                                traceManager.getMicros(),
                                entryData,
                                traceManager.getSequence().getAndIncrement()
                        )
                );
    }
}
