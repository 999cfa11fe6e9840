/*
 * Holds one snapshot of an executor's queue, task and thread statistics as public mutable fields,
 * each with a getter and setter that read or write it directly, with no checks, copying or
 * locking. A producer fills the fields and readers use the getters or toString. The fields are not
 * volatile, so a reader on another thread needs outside synchronization to see one consistent set
 * of values.
 */
package com.kwai.performance.overhead.threadpool.monitor.helper;

import androidx.annotation.Keep;

@Keep
@SuppressWarnings("unused")
public final class ExecutorTHRPT {
    //enQueue元素个数
    public int enQueueCount;
    //enQueue速率
    public long enQueueCountPerSec;
    //等待任务个数
    public int waitingCount;
    //执行任务个数
    public int executeCount;
    //已累计执行任务数
    public int executedCount;
    //任务数的吞吐速度
    public long executedCountPerSec;
    //当前正在执行的任务数
    public int executingCount;
    //当前正在执行的最大任务数
    public int executingMaxCount;
    //Java层线程数量
    public int javaThreadCount;
    //Native线程数
    public int nativeThreadCount;
    //线程总数
    public int totalThreadCount;
    //当前所处页面
    public String page = "";
    //等待队列耗时均值
    public long waitingAvgTimeMs;
    //堆积任务，排队耗时最长值
    public long waitInQueueMaxTimeMs;

    /**
     * Each getter returns the stored value with no computation; a numeric field that was never set
     * reads 0.
     */
    public final int getEnQueueCount() {
        return enQueueCount;
    }

    public final long getEnQueueCountPerSec() {
        return enQueueCountPerSec;
    }

    public final int getExecuteCount() {
        return executeCount;
    }

    public final int getExecutedCount() {
        return executedCount;
    }

    public final long getExecutedCountPerSec() {
        return executedCountPerSec;
    }

    public final int getExecutingCount() {
        return executingCount;
    }

    public final int getExecutingMaxCount() {
        return executingMaxCount;
    }

    public final int getJavaThreadCount() {
        return javaThreadCount;
    }

    public final int getNativeThreadCount() {
        return nativeThreadCount;
    }

    /**
     * Returns "" until setPage is called, and null if setPage was given null, because the setter
     * stores its argument unchanged.
     */
    public final String getPage() {
        return page;
    }

    public final int getTotalThreadCount() {
        return totalThreadCount;
    }

    public final long getWaitInQueueMaxTimeMs() {
        return waitInQueueMaxTimeMs;
    }

    public final long getWaitingAvgTimeMs() {
        return waitingAvgTimeMs;
    }

    public final int getWaitingCount() {
        return waitingCount;
    }

    @Override
    public String toString() {
        // The text lists fields in its own order, not declaration order: for example
        // enQueueCountPerSec comes before enQueueCount. A null page prints as the word null
        // through string concatenation.
        return "ExecutorTHRPT(enQueueCountPerSec=" + this.enQueueCountPerSec + ", enQueueCount=" + this.enQueueCount + ", waitingCount=" + this.waitingCount + ", executeCount=" + this.executeCount + ", executedCountPerSec=" + this.executedCountPerSec + ", executedCount=" + this.executedCount + ", executingMaxCount=" + this.executingMaxCount + ", executingCount=" + this.executingCount + ", javaThreadCount=" + this.javaThreadCount + ", nativeThreadCount=" + this.nativeThreadCount + ", totalThreadCount=" + this.totalThreadCount + ", page=" + this.page + ", waitingAvgTimeMs=" + this.waitingAvgTimeMs + ", waitInQueueMaxTimeMs=" + this.waitInQueueMaxTimeMs + ")";
    }

    /**
     * Setters keep the argument exactly as passed, so negative counts or a rate that disagrees
     * with the counts are stored without complaint.
     */
    public final void setEnQueueCount(int enQueueCount) {
        this.enQueueCount = enQueueCount;
    }

    public final void setEnQueueCountPerSec(long enQueueCountPerSec) {
        this.enQueueCountPerSec = enQueueCountPerSec;
    }

    public final void setExecuteCount(int executeCount) {
        this.executeCount = executeCount;
    }

    public final void setExecutedCount(int executedCount) {
        this.executedCount = executedCount;
    }

    public final void setExecutedCountPerSec(long executedCountPerSec) {
        this.executedCountPerSec = executedCountPerSec;
    }

    public final void setExecutingCount(int executingCount) {
        this.executingCount = executingCount;
    }

    /**
     * Nothing here keeps executingMaxCount at or above executingCount; the caller must track the
     * maximum itself.
     */
    public final void setExecutingMaxCount(int executingMaxCount) {
        this.executingMaxCount = executingMaxCount;
    }

    public final void setJavaThreadCount(int javaThreadCount) {
        this.javaThreadCount = javaThreadCount;
    }

    public final void setNativeThreadCount(int nativeThreadCount) {
        this.nativeThreadCount = nativeThreadCount;
    }

    public final void setPage(String page) {
        this.page = page;
    }

    /**
     * totalThreadCount is stored on its own and is not computed from javaThreadCount and
     * nativeThreadCount, so a caller that wants their sum must set it.
     */
    public final void setTotalThreadCount(int totalThreadCount) {
        this.totalThreadCount = totalThreadCount;
    }

    public final void setWaitInQueueMaxTimeMs(long waitInQueueMaxTimeMs) {
        this.waitInQueueMaxTimeMs = waitInQueueMaxTimeMs;
    }

    public final void setWaitingAvgTimeMs(long waitingAvgTimeMs) {
        this.waitingAvgTimeMs = waitingAvgTimeMs;
    }

    public final void setWaitingCount(int waitingCount) {
        this.waitingCount = waitingCount;
    }
}
