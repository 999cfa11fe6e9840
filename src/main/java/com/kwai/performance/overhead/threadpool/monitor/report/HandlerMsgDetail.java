/*
 * Holds the totals for one kind of handler message, keyed by handler class name, runnable class
 * name and the what code: how many completed, the CPU and wall time wasted, and each time as a
 * ratio of a total the caller supplies. Callers fill the counters through the public fields or the
 * setters, then call calcRatio with the totals. Until that call, both ratio fields keep their
 * -1.0f default.
 */
package com.kwai.performance.overhead.threadpool.monitor.report;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

import app.threadmonitor.TimeRatio;

@Keep
public final class HandlerMsgDetail {
    public int completeMsgCount;
    /**
     * May be null, so readers must handle a missing class name.
     */
    @Nullable
    public String handlerClassName;
    public int messageWhat;
    @Nullable
    public String runnableClassName;
    /**
     * Summed milliseconds; calcRatio passes this value, not the count, to TimeRatio.calcRatio for
     * the CPU ratio.
     */
    public long totalWastCpuTimeMs;
    public long totalWastWallTimeMs;
    /**
     * -1.0f marks a ratio that calcRatio has not yet filled in.
     */
    public float cpuTimeWastRatio = -1.0f;
    public float wallTimeWastRatio = -1.0f;

    public final int getCompleteMsgCount() {
        return this.completeMsgCount;
    }

    public final float getCpuTimeWastRatio() {
        return this.cpuTimeWastRatio;
    }

    @Nullable
    public final String getHandlerClassName() {
        return this.handlerClassName;
    }

    public final int getMessageWhat() {
        return this.messageWhat;
    }

    @Nullable
    public final String getRunnableClassName() {
        return this.runnableClassName;
    }

    public final long getTotalWastCpuTimeMs() {
        return this.totalWastCpuTimeMs;
    }

    public final long getTotalWastWallTimeMs() {
        return this.totalWastWallTimeMs;
    }

    public final float getWallTimeWastRatio() {
        return this.wallTimeWastRatio;
    }

    public final void setCompleteMsgCount(int completeMsgCount) {
        this.completeMsgCount = completeMsgCount;
    }

    public final void setCpuTimeWastRatio(float cpuTimeWastRatio) {
        this.cpuTimeWastRatio = cpuTimeWastRatio;
    }

    public final void setHandlerClassName(@Nullable String handlerClassName) {
        this.handlerClassName = handlerClassName;
    }

    public final void setMessageWhat(int messageWhat) {
        this.messageWhat = messageWhat;
    }

    public final void setRunnableClassName(@Nullable String runnableClassName) {
        this.runnableClassName = runnableClassName;
    }

    public final void setTotalWastCpuTimeMs(long totalWastCpuTimeMs) {
        this.totalWastCpuTimeMs = totalWastCpuTimeMs;
    }

    public final void setTotalWastWallTimeMs(long totalWastWallTimeMs) {
        this.totalWastWallTimeMs = totalWastWallTimeMs;
    }

    public final void setWallTimeWastRatio(float wallTimeWastRatio) {
        this.wallTimeWastRatio = wallTimeWastRatio;
    }

    // Computes the wasted CPU and wall time ratios against the given totals.
    public final void calcRatio(float totalCpuTime, float totalWallTime) {
        // Each ratio uses only its own total, so a zero or wrong CPU total leaves the wall ratio
        // unaffected.
        this.cpuTimeWastRatio = TimeRatio.calcRatio(this.totalWastCpuTimeMs, totalCpuTime);
        this.wallTimeWastRatio = TimeRatio.calcRatio(this.totalWastWallTimeMs, totalWallTime);
    }
}
