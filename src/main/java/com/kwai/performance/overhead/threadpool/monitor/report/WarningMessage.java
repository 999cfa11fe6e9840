/*
 * Holds one warning record as public fields: a thread, handler and runnable class names, a message
 * what code, timing figures, reasons and exception text. Each field has a getter and setter that
 * move values in and out without checks.
 */
package com.kwai.performance.overhead.threadpool.monitor.report;

import androidx.annotation.Keep;

import java.util.List;

@Keep
@SuppressWarnings("unused")
public final class WarningMessage {

    /**
     * threadName is the only field here with a non-null default; handlerClassName,
     * runnableClassName, reasons and exception start as null and stay null unless set.
     */
    public String threadName = "";

    public final String getThreadName() {
        return this.threadName;
    }

    public final void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public String handlerClassName;

    public final String getHandlerClassName() {
        return this.handlerClassName;
    }

    public final void setHandlerClassName(String handlerClassName) {
        this.handlerClassName = handlerClassName;
    }


    public String runnableClassName;

    public final String getRunnableClassName() {
        return this.runnableClassName;
    }

    public final void setRunnableClassName(String runnableClassName) {
        this.runnableClassName = runnableClassName;
    }


    public List<String> reasons;

    public final List<String> getReasons() {
        return this.reasons;
    }

    public final void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }


    /**
     * messageWhat reads 0 when never set, which a reader cannot tell apart from a message whose
     * what value really was 0.
     */
    public int messageWhat;

    public final int getMessageWhat() {
        return this.messageWhat;
    }

    public final void setMessageWhat(int messageWhat) {
        this.messageWhat = messageWhat;
    }


    public long wastWallTimeMs;

    public final long getWastWallTimeMs() {
        return this.wastWallTimeMs;
    }

    public final void setWastWallTimeMs(long wastWallTimeMs) {
        this.wastWallTimeMs = wastWallTimeMs;
    }

    public long wastCpuTimeMs;

    public final long getWastCpuTimeMs() {
        return this.wastCpuTimeMs;
    }

    public final void setWastCpuTimeMs(long wastCpuTimeMs) {
        this.wastCpuTimeMs = wastCpuTimeMs;
    }


    public int tid;

    public final int getTid() {
        return this.tid;
    }

    public final void setTid(int tid) {
        this.tid = tid;
    }

    public long startWallTimeMs;

    public final long getStartWallTimeMs() {
        return this.startWallTimeMs;
    }

    public final void setStartWallTimeMs(long startWallTimeMs) {
        this.startWallTimeMs = startWallTimeMs;
    }

    /**
     * exception holds text, not a Throwable, so any error must be turned into a String before it
     * is stored here.
     */
    public String exception;

    public final String getException() {
        return this.exception;
    }

    public final void setException(String exception) {
        this.exception = exception;
    }

    public WarningMessage() {
    }

}
