/*
 * Value record for one pool task in a snapshot: thread, task class, timings, priority, executor
 * and page, under Gson names. The enqueue and execute trace texts are transient, so serialization
 * keeps only their hash fields, which PoolSnapshot sets after construction. These two hash fields
 * are the only mutable ones. equals, hashCode and toString cover all thirteen fields, the trace
 * texts included.
 */
package threadpool.monitor;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class TaskDetail {
    @NotNull
    @SerializedName("threadName")
    public final String threadName;
    /**
     * PoolSnapshot passes -1 here when the task has no thread.
     */
    @SerializedName("tid")
    public final long tid;
    /**
     * Kept in memory so PoolSnapshot can intern it into its trace map, but never written by Gson.
     */
    @Nullable
    public final transient String enqueueTrace;
    /**
     * Key into PoolSnapshot.traceMap, or -1 as PoolSnapshot passes it when no trace was interned.
     */
    @SerializedName("enqueueTraceHash")
    public int enqueueTraceHash;
    @Nullable
    public final transient String executeTrace;
    @SerializedName("executeTraceHash")
    public int executeTraceHash;
    @NotNull
    @SerializedName("taskClassName")
    public final String taskClassName;
    /**
     * Milliseconds; PoolSnapshot computes the queue time and the wall time against one
     * elapsedRealtime reading.
     */
    @SerializedName("timeOnQueueMs")
    public final long timeOnQueueMs;
    @SerializedName("threadTimeOnExecuteMs")
    public final long threadTimeOnExecuteMs;
    @SerializedName("threadWallTimeMs")
    public final long threadWallTimeMs;
    @SerializedName("priority")
    public final int priority;
    @NotNull
    @SerializedName("executor")
    public final String executor;

    /**
     * PoolSnapshot fills this with the process name from ProcessHolder.
     */
    @NotNull
    @SerializedName("page")
    public final String page;

    public TaskDetail(@NotNull String threadName, long tid, @Nullable String enqueueTrace, int enqueueTraceHash, @Nullable String executeTrace, int executeTraceHash, @NotNull String taskClassName, long timeOnQueueMs, long threadTimeOnExecuteMs, long threadWallTimeMs, int priority, @NotNull String executor, @NotNull String page) {
        this.threadName = threadName;
        this.tid = tid;
        this.enqueueTrace = enqueueTrace;
        this.enqueueTraceHash = enqueueTraceHash;
        this.executeTrace = executeTrace;
        this.executeTraceHash = executeTraceHash;
        this.taskClassName = taskClassName;
        this.timeOnQueueMs = timeOnQueueMs;
        this.threadTimeOnExecuteMs = threadTimeOnExecuteMs;
        this.threadWallTimeMs = threadWallTimeMs;
        this.priority = priority;
        this.executor = executor;
        this.page = page;
    }

    /**
     * The hash fields are mutable, so equality and hashCode change when PoolSnapshot assigns them.
     * A copy put in a hash set before that stays filed under the old hash.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskDetail)) {
            return false;
        }
        TaskDetail other = (TaskDetail) o;
        return Objects.equals(threadName, other.threadName) && tid == other.tid
                && Objects.equals(enqueueTrace, other.enqueueTrace) && enqueueTraceHash == other.enqueueTraceHash
                && Objects.equals(executeTrace, other.executeTrace) && executeTraceHash == other.executeTraceHash
                && Objects.equals(taskClassName, other.taskClassName) && timeOnQueueMs == other.timeOnQueueMs
                && threadTimeOnExecuteMs == other.threadTimeOnExecuteMs && threadWallTimeMs == other.threadWallTimeMs
                && priority == other.priority && Objects.equals(executor, other.executor)
                && Objects.equals(page, other.page);
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with the usual multiplier 31, counting a null
        // reference as 0.
        int result = threadName != null ? threadName.hashCode() : 0;
        result = result * 31 + Long.hashCode(tid);
        result = result * 31 + (enqueueTrace != null ? enqueueTrace.hashCode() : 0);
        result = result * 31 + Integer.hashCode(enqueueTraceHash);
        result = result * 31 + (executeTrace != null ? executeTrace.hashCode() : 0);
        result = result * 31 + Integer.hashCode(executeTraceHash);
        result = result * 31 + (taskClassName != null ? taskClassName.hashCode() : 0);
        result = result * 31 + Long.hashCode(timeOnQueueMs);
        result = result * 31 + Long.hashCode(threadTimeOnExecuteMs);
        result = result * 31 + Long.hashCode(threadWallTimeMs);
        result = result * 31 + Integer.hashCode(priority);
        result = result * 31 + (executor != null ? executor.hashCode() : 0);
        return result * 31 + (page != null ? page.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // Includes the full trace texts, so the output can be long.
        return "TaskDetail(threadName=" + threadName + ", tid=" + tid + ", enqueueTrace=" + enqueueTrace
                + ", enqueueTraceHash=" + enqueueTraceHash + ", executeTrace=" + executeTrace + ", executeTraceHash="
                + executeTraceHash + ", taskClassName=" + taskClassName + ", timeOnQueueMs=" + timeOnQueueMs
                + ", threadTimeOnExecuteMs=" + threadTimeOnExecuteMs + ", threadWallTimeMs=" + threadWallTimeMs
                + ", priority=" + priority + ", executor=" + executor + ", page=" + page + ")";
    }
}
