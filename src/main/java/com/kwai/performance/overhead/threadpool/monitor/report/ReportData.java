/*
 * Collects process-level timing figures and per-thread report entries for one report. The process
 * name and pid are fixed when the object is created, and the four timing values and two counters
 * are set through setters. The two lists are final and are filled by callers through their
 * getters, which return the live lists.
 */
package com.kwai.performance.overhead.threadpool.monitor.report;

import android.os.Process;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.velbeno.utility.SystemUtil;

@Keep
@SuppressWarnings("unused")
public final class ReportData {

    /**
     * Both identity fields are final and read once at construction, so the object keeps the name
     * and pid of the process that built it.
     */
    public final String procName = SystemUtil.getCurrentProcessName();

    public final String getProcName() {
        return this.procName;
    }

    public final int pid = Process.myPid();

    public final int getPid() {
        return this.pid;
    }

    /**
     * The start and spent times for CPU and wall clock are four independent longs; nothing here
     * derives one from another.
     */
    public long processWastCpuTimeMs;

    public final long getProcessWastCpuTimeMs() {
        return this.processWastCpuTimeMs;
    }

    public final void setProcessWastCpuTimeMs(long processWastCpuTimeMs) {
        this.processWastCpuTimeMs = processWastCpuTimeMs;
    }

    public long processWastWallTimeMs;

    public final long getProcessWastWallTimeMs() {
        return this.processWastWallTimeMs;
    }

    public final void setProcessWastWallTimeMs(long processWastWallTimeMs) {
        this.processWastWallTimeMs = processWastWallTimeMs;
    }

    public long processStartWallTimeMs;

    public final long getProcessStartWallTimeMs() {
        return this.processStartWallTimeMs;
    }

    public final void setProcessStartWallTimeMs(long processStartWallTimeMs) {
        this.processStartWallTimeMs = processStartWallTimeMs;
    }

    public long processStartCpuTimeMs;

    public final long getProcessStartCpuTimeMs() {
        return this.processStartCpuTimeMs;
    }

    public final void setProcessStartCpuTimeMs(long processStartCpuTimeMs) {
        this.processStartCpuTimeMs = processStartCpuTimeMs;
    }

    /**
     * size and aliveSize are plain counters set by callers and are not kept in step with
     * handlerThreads.size().
     */
    public int size;

    public final int getSize() {
        return this.size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public int aliveSize;

    public final int getAliveSize() {
        return this.aliveSize;
    }

    public final void setAliveSize(int aliveSize) {
        this.aliveSize = aliveSize;
    }

    public final ArrayList<HandlerThreadReportData> handlerThreads = new ArrayList<>();

    public final ArrayList<HandlerThreadReportData> getHandlerThreads() {
        return this.handlerThreads;
    }

    public final ArrayList<String> noUsedHandlerThreads = new ArrayList<>();

    public final ArrayList<String> getNoUsedHandlerThreads() {
        return this.noUsedHandlerThreads;
    }

    public ReportData() {
    }

}
