/*
 * Carries one trace record as public fields with plain getters and setters and no derived values;
 * a caller builds it with the no-argument constructor and fills it one field at a time.
 */
package com.kwai.performance.overhead.threadpool.monitor.report;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Message处理耗时过长的消息Trace
 */
@Keep
@SuppressWarnings("unused")
public final class LongWallTimeMsgTrace {

    public int tid;

    public long startWallTimeMs;

    /**
     * Wall time and CPU time are stored separately, so nothing here checks that CPU time stays
     * within wall time.
     */
    public long wastWallTimeMs;

    public long wastCpuTimeMs;

    public final int getTid() {
        return this.tid;
    }

    public final void setTid(int tid) {
        this.tid = tid;
    }

    public final long getStartWallTimeMs() {
        return this.startWallTimeMs;
    }

    public final void setStartWallTimeMs(long startWallTimeMs) {
        this.startWallTimeMs = startWallTimeMs;
    }

    public final long getWastWallTimeMs() {
        return this.wastWallTimeMs;
    }

    public final void setWastWallTimeMs(long wastWallTimeMs) {
        this.wastWallTimeMs = wastWallTimeMs;
    }

    public final long getWastCpuTimeMs() {
        return this.wastCpuTimeMs;
    }

    public final void setWastCpuTimeMs(long wastCpuTimeMs) {
        this.wastCpuTimeMs = wastCpuTimeMs;
    }

    /**
     * reasons starts as null, unlike threadName and trace, which start as "", so readers must
     * handle a missing list; setReasons keeps the caller's list reference rather than a copy.
     */
    public List<String> reasons;

    public final List<String> getReasons() {
        return this.reasons;
    }

    public final void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public String threadName = "";

    public final String getThreadName() {
        return this.threadName;
    }

    public final void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public String trace = "";

    public final String getTrace() {
        return this.trace;
    }

    public final void setTrace(String trace) {
        this.trace = trace;
    }

    public LongWallTimeMsgTrace() {
    }

}
