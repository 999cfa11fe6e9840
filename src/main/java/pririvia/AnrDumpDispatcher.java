/*
 * Receives ANR dump tasks from the monitor's dump handler and passes them to the
 * OfflineTraceWriter flush thread. For each task it counts it, updates the average milliseconds
 * per task since the writer started, queues it, and wakes the thread waiting on the writer's
 * monitor. OfflineTraceWriter.instance must already be set.
 */
package pririvia;

import android.os.SystemClock;

import anrlistener.AnrCollector;

import com.kwai.performance.stability.crash.monitor.anr.AnrEvent;

public final class AnrDumpDispatcher implements AnrCollector {
    public static final AnrDumpDispatcher INSTANCE = new AnrDumpDispatcher();

    @Override
    public void onAnrCollected(AnrEvent.DumpTask dumpTask) {
        int length = OfflineTraceWriter.TraceFlushThread.defaultFlag;
        OfflineTraceWriter.TraceFlushThread traceFlushThread = OfflineTraceWriter.instance;
        traceFlushThread.syncCount++;
        // For example, 5000 ms after start with 5 tasks gives an average of 1000.
        traceFlushThread.avgSpeedCallback = (SystemClock.elapsedRealtime() - traceFlushThread.startTime) / traceFlushThread.syncCount;
        traceFlushThread.queue.offer(dumpTask);
        // The task is queued before the monitor is taken, so the writer's emptiness check under
        // that monitor cannot miss it.
        synchronized (traceFlushThread) {
            try {
                traceFlushThread.notifyAll();
            } catch (Exception unused) {
            }
        }
    }
}
