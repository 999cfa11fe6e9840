/*
 * Serializable snapshot of one thread pool, holding the process name and id, counts, running
 * threads, and running and waiting tasks under Gson field names. fillTasks turns the ExecutorTask
 * entries of one state into TaskDetail records. For each task it captures an execute-time trace of
 * the task's thread and carries over its enqueue trace. Both traces are interned in traceMap by
 * hash, so each distinct text is stored once and tasks refer to it by number; the trace texts are
 * transient in TaskDetail, so the serialized form keeps only the hashes plus the shared map.
 */
package threadpool.monitor;

import android.os.SystemClock;
import android.text.TextUtils;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorTask;
import com.kwai.performance.stability.crash.monitor.util.BacktraceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class PoolSnapshot {
    @SerializedName("procName")
    @Nullable
    public String procName = "";

    @SerializedName("traceMap")
    @NotNull
    public final HashMap<Integer, String> traceMap = new HashMap<>();

    @SerializedName("thresholdCount")
    public int thresholdCount;
    @SerializedName("runningThreadSize")
    public int runningThreadSize;
    @SerializedName("runningTaskSize")
    public int runningTaskSize;
    @SerializedName("waitingTaskSize")
    public int waitingTaskSize;

    @SerializedName("threads")
    @NotNull
    public final ArrayList<ThreadTrace> runningThread = new ArrayList<>();

    @SerializedName("runningTasks")
    @NotNull
    public final ArrayList<TaskDetail> runningTasks = new ArrayList<>();

    @SerializedName("waitingTasks")
    @NotNull
    public final ArrayList<TaskDetail> waitingTasks = new ArrayList<>();

    @SerializedName("pid")
    public int pid;

    @SerializedName("logUUID")
    @NotNull
    public String logUUID = "";

    /**
     * Leaves pid at 0 and procName empty.
     */
    public PoolSnapshot() {
    }

    /**
     * Records the calling process's id; procName may be null.
     */
    public PoolSnapshot(@Nullable String procName) {
        this.procName = procName;
        this.pid = android.os.Process.myPid();
    }

    /**
     * Gets log uuid
     */
    public final @NotNull String getLogUUID(){
        return logUUID;
    }

    /**
     * Stores the trace under its String hashCode unless that key is already present, and returns
     * the hash. If two different texts share a hash, only the first text is kept, and both tasks
     * point at it.
     */
    public final int internTrace(String trace) {
        int traceHash = trace.hashCode();

        if (!traceMap.containsKey(traceHash)) {
            traceMap.put(traceHash, trace);
        }

        return traceHash;
    }


    public final void fillTasks(@Nullable List<? extends ExecutorTask> tasks, @NotNull ExecutorTask.State filterState) {
        if (tasks == null) {
            return;
        }

        // Any state other than WaitInQueue goes to runningTasks, but only tasks whose state equals
        // filterState are added.
        ArrayList<TaskDetail> taskArrayList = filterState == ExecutorTask.State.WaitInQueue ? this.waitingTasks : this.runningTasks;

        for (ExecutorTask executorTask : tasks) {
            if (executorTask.state != filterState) {
                continue;
            }

            TraceFormatter formatter = TraceFormatter.INSTANCE;
            Thread thread = executorTask.thread;
            StringBuilder sb = new StringBuilder();
            String executeTrace;
            // A missing or dead thread gives a single marker line. Otherwise the trace comes from
            // Thread.getStackTrace, or from BacktraceUtil frame info when useBacktrace is set. The
            // backtrace branch writes each StackTraceElement frame with appendTraceLine, so
            // ignoredClassNames filters only the getStackTrace branch.
            if (thread == null) {
                formatter.appendTraceLine(sb, "thread = null");
                executeTrace = sb.toString();
            } else if (!thread.isAlive()) {
                formatter.appendTraceLine(sb, "thread not alive!");
                executeTrace = sb.toString();
            } else if (!TraceFormatter.useBacktrace) {
                formatter.appendTrace(thread.getStackTrace(), sb);
                executeTrace = sb.toString();
            } else {
                String frameInfo = BacktraceUtil.getThreadFrameInfo(thread, Objects.equals(thread, Thread.currentThread()),
                        Boolean.TRUE, Boolean.FALSE);
                if (!TextUtils.isEmpty(frameInfo)) {
                    for (Object frame : BacktraceUtil.parseFrameInfo(frameInfo)) {
                        if (frame instanceof StackTraceElement) {
                            formatter.appendTraceLine(sb, frame);
                        }
                    }
                } else {
                    formatter.appendTraceLine(sb, "frameInfo empty");
                }
                executeTrace = sb.toString();
            }

            Executor executor = executorTask.executor;
            String executorName;
            // An absent executor or thread name gives an empty string here.
            if (executor == null || (executorName = executor.toString()) == null) {
                executorName = "";
            }
            // One elapsedRealtime reading serves both the wait time and the wall time of this
            // task, so both are measured to the same instant.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Thread nameThread = executorTask.thread;
            String threadName;
            if (nameThread == null || (threadName = nameThread.getName()) == null) {
                threadName = "";
            }
            Thread idThread = executorTask.thread;
            // A task without a thread gets tid -1.
            long tid = idThread != null ? idThread.getId() : -1L;

            // Both hash slots start at -1 and are set below only for a non-null trace; the page
            // slot takes the process name from ProcessHolder.
            TaskDetail task = new TaskDetail(threadName, tid, executorTask.stackTracer.getTraceString(), -1,
                    executeTrace, -1, executorTask.taskClassName, executorTask.getWaitTime(elapsedRealtime),
                    executorTask.getCpuTime(), executorTask.getExecuteWallTime(elapsedRealtime),
                    executorTask.priority, executorName, ProcessHolder.INSTANCE.getProcessName());

            if (task.enqueueTrace != null) {
                task.enqueueTraceHash = this.internTrace(task.enqueueTrace);
            }

            if (task.executeTrace != null) {
                task.executeTraceHash = this.internTrace(task.executeTrace);
            }

            taskArrayList.add(task);
        }
    }
}
