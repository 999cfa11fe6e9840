/*
 * Gathers the report for one monitored handler thread: its tid, name, liveness, completed message
 * count, and the CPU and wall time it wasted, plus each time as a ratio of a total the caller
 * supplies. Per-message HandlerMsgDetail entries go in handlerMsgDataList. Three more lists hold
 * HandlerMsgDetail entries for the top messages by completed count, CPU time and wall time. This
 * class fills none of these lists, so the caller does the ranking and setting. calcRatio here sets
 * only the thread's own two ratios. Each detail's ratios come from that detail's own calcRatio.
 */
package com.kwai.performance.overhead.threadpool.monitor.report;

import androidx.annotation.Keep;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.threadmonitor.TimeRatio;

@Keep
public final class HandlerThreadReportData {
    public int completeMsgCount;
    public boolean isAlive;
    public int tid;
    public long totalWastCpuTimeMs;
    public long totalWastWallTimeMs;
    @NotNull
    public String threadName = "";
    /**
     * -1.0f marks a ratio that calcRatio has not yet filled in.
     */
    public float cpuTimeWastRatio = -1.0f;
    public float wallTimeWastRatio = -1.0f;
    /**
     * All four lists start empty rather than null, so callers can add to them or iterate them
     * without a null check.
     */
    @NotNull
    public ArrayList<HandlerMsgDetail> handlerMsgDataList = new ArrayList<>();
    @NotNull
    public ArrayList<HandlerMsgDetail> topCompleteCountMsgDetails = new ArrayList<>();
    @NotNull
    public ArrayList<HandlerMsgDetail> topCpuTimeMsgDetails = new ArrayList<>();
    @NotNull
    public ArrayList<HandlerMsgDetail> topWallTimeMsgDetails = new ArrayList<>();

    public final int getCompleteMsgCount() {
        return this.completeMsgCount;
    }

    public final float getCpuTimeWastRatio() {
        return this.cpuTimeWastRatio;
    }

    @NotNull
    public final ArrayList<HandlerMsgDetail> getHandlerMsgDataList() {
        // Returns the live list, not a copy, so adding to the result changes this report.
        return this.handlerMsgDataList;
    }

    @NotNull
    public final String getThreadName() {
        return this.threadName;
    }

    public final int getTid() {
        return this.tid;
    }

    @NotNull
    public final ArrayList<HandlerMsgDetail> getTopCompleteCountMsgDetails() {
        return this.topCompleteCountMsgDetails;
    }

    @NotNull
    public final ArrayList<HandlerMsgDetail> getTopCpuTimeMsgDetails() {
        return this.topCpuTimeMsgDetails;
    }

    @NotNull
    public final ArrayList<HandlerMsgDetail> getTopWallTimeMsgDetails() {
        return this.topWallTimeMsgDetails;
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

    public final boolean isAlive() {
        return this.isAlive;
    }

    public final void setAlive(boolean isAlive) {
        this.isAlive = isAlive;
    }

    public final void setCompleteMsgCount(int completeMsgCount) {
        this.completeMsgCount = completeMsgCount;
    }

    public final void setCpuTimeWastRatio(float cpuTimeWastRatio) {
        this.cpuTimeWastRatio = cpuTimeWastRatio;
    }

    /**
     * Stores the given list as it is, so later changes the caller makes to that list show up in
     * this report.
     */
    public final void setHandlerMsgDataList(@NotNull ArrayList<HandlerMsgDetail> handlerMsgDataList) {
        this.handlerMsgDataList = handlerMsgDataList;
    }

    public final void setThreadName(@NotNull String threadName) {
        this.threadName = threadName;
    }

    public final void setTid(int tid) {
        this.tid = tid;
    }

    /**
     * Replaces the whole list object, and nothing checks that its entries are sorted or appear in
     * handlerMsgDataList.
     */
    public final void setTopCompleteCountMsgDetails(@NotNull ArrayList<HandlerMsgDetail> topCompleteCountMsgDetails) {
        this.topCompleteCountMsgDetails = topCompleteCountMsgDetails;
    }

    public final void setTopCpuTimeMsgDetails(@NotNull ArrayList<HandlerMsgDetail> topCpuTimeMsgDetails) {
        this.topCpuTimeMsgDetails = topCpuTimeMsgDetails;
    }

    public final void setTopWallTimeMsgDetails(@NotNull ArrayList<HandlerMsgDetail> topWallTimeMsgDetails) {
        this.topWallTimeMsgDetails = topWallTimeMsgDetails;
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
        // Uses the thread's own totals, not sums over handlerMsgDataList, and nothing here keeps
        // the two in step.
        this.cpuTimeWastRatio = TimeRatio.calcRatio(this.totalWastCpuTimeMs, totalCpuTime);
        this.wallTimeWastRatio = TimeRatio.calcRatio(this.totalWastWallTimeMs, totalWallTime);
    }
}
