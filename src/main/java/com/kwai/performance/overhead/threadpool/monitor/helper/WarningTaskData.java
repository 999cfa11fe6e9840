/*
 * Groups warning tasks for the current process; pid and process name are read once when the object
 * is built, and callers fill the list through its getter, which returns the live list.
 */
package com.kwai.performance.overhead.threadpool.monitor.helper;

import android.os.Process;

import androidx.annotation.Keep;

import java.util.ArrayList;

import com.velbeno.utility.SystemUtil;

@Keep
@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "unused"})
public final class WarningTaskData {

    //当前进程Pid
    public final int pid = Process.myPid();

    //当前进程名
    public String procName = SystemUtil.getCurrentProcessName();
    // size is a separate counter that nothing here ties to warningTasks.size(); callers set it
    // themselves.
    public int size;
    public final ArrayList<WarningTask> warningTasks = new ArrayList<>();

    public final int getPid() {
        return this.pid;
    }

    public final String getProcName() {
        return this.procName;
    }

    public final int getSize() {
        return this.size;
    }

    public final ArrayList<WarningTask> getWarningTasks() {
        return this.warningTasks;
    }

    public final void setProcName(String procName) {
        this.procName = procName;
    }

    public final void setSize(int size) {
        this.size = size;
    }
}
