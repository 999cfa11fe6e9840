/*
 * Builds a PoolSnapshot of the thread pools' tasks. It copies the shared running-task list while
 * holding that list's lock, adds the caller's waiting tasks, and records both counts. On request
 * it also adds every live thread's formatted stack. report builds a snapshot without threads, tags
 * it with a fresh random id, and hands it to EventLogger under the given key.
 */
package stats;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorTask;
import com.velbeno.utility.SystemUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import monitorbase.EventLogger;

import threadpool.monitor.PoolSnapshot;
import threadpool.monitor.ThreadTrace;
import threadpool.monitor.TraceFormatter;

/**
 * Reports the pools' tasks when a limit is passed: the running tasks, the waiting tasks given, and
 * on request every live thread with its stack.
 */
public final class ThreadPoolReporter {
    public static final ThreadPoolReporter INSTANCE = new ThreadPoolReporter();

    private ThreadPoolReporter() {
    }

    /**
     * Reports from here never include thread stacks, and each call gets its own random UUID as the
     * log id.
     */
    public void report(String key, int thresholdCount, List<? extends ExecutorTask> waitingTasks) {
        EventLogger.INSTANCE.reportEvent(key,
                buildReport(UUID.randomUUID().toString(), thresholdCount, waitingTasks, false), false);
    }

    public PoolSnapshot buildReport(String logUUID, int thresholdCount, List<? extends ExecutorTask> waitingTasks,
            boolean withThreads) {
        PoolSnapshot snapshot = new PoolSnapshot(SystemUtil.getCurrentProcessName());
        snapshot.logUUID = logUUID;
        snapshot.thresholdCount = thresholdCount;
        List<ExecutorTask> running;
        // The copy is made while holding the shared list's monitor, so fillTasks walks a fixed
        // copy rather than the live list.
        synchronized (ExecutorTask.runningTasks) {
            running = new ArrayList<>(ExecutorTask.runningTasks);
        }
        snapshot.fillTasks(running, ExecutorTask.State.Executing);
        snapshot.fillTasks(waitingTasks, ExecutorTask.State.WaitInQueue);
        // The counts are read from the snapshot's own lists after filling, not from the inputs.
        snapshot.runningTaskSize = snapshot.runningTasks.size();
        snapshot.waitingTaskSize = snapshot.waitingTasks.size();
        if (withThreads) {
            for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
                StringBuilder sb = new StringBuilder();
                TraceFormatter.INSTANCE.appendTrace(entry.getValue(), sb);
                String trace = sb.toString();
                Thread thread = entry.getKey();
                // Each thread keeps its trace text together with the result of internTrace on that
                // same text.
                snapshot.runningThread.add(new ThreadTrace(thread.getId(), thread.getName(), trace, snapshot.internTrace(trace)));
            }
            // This count is set only when threads were collected.
            snapshot.runningThreadSize = snapshot.runningThread.size();
        }
        return snapshot;
    }
}
