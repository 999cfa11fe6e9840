/*
 * Bundles the warning messages and long-running message traces of one process, tagged with the pid
 * and process name read when the object is built. Both lists are final and filled through their
 * getters, while the two size counters are set separately.
 */
package com.kwai.performance.overhead.threadpool.monitor.report;

import android.os.Process;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.velbeno.utility.SystemUtil;

@Keep
@SuppressWarnings("unused")
public final class WarningMessageData {

    public final int pid = Process.myPid();

    /**
     * procName can be replaced with setProcName, but pid is final and cannot be changed.
     */
    public String procName = SystemUtil.getCurrentProcessName();

    public final String getProcName() {
        return this.procName;
    }

    public final void setProcName(String procName) {
        this.procName = procName;
    }

    public final int getPid() {
        return this.pid;
    }

    public int warningMessagesSize;

    public final int getWarningMessagesSize() {
        return this.warningMessagesSize;
    }

    public final void setWarningMessagesSize(int warningMessagesSize) {
        this.warningMessagesSize = warningMessagesSize;
    }

    public final ArrayList<WarningMessage> warningMessages = new ArrayList<>();

    public final ArrayList<WarningMessage> getWarningMessages() {
        return this.warningMessages;
    }

    /**
     * warningMessagesSize and longWallTimeTracesSize are not updated when the lists change;
     * callers must set them to match the lists.
     */
    public int longWallTimeTracesSize;

    public final int getLongWallTimeTracesSize() {
        return this.longWallTimeTracesSize;
    }

    public final void setLongWallTimeTracesSize(int longWallTimeTracesSize) {
        this.longWallTimeTracesSize = longWallTimeTracesSize;
    }

    public final ArrayList<LongWallTimeMsgTrace> longWallTimeMsgTraces = new ArrayList<>();

    public final ArrayList<LongWallTimeMsgTrace> getLongWallTimeMsgTraces() {
        return this.longWallTimeMsgTraces;
    }

    public WarningMessageData() {
    }

}
