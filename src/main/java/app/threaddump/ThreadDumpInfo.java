/*
 * Serializable snapshot of one thread: its id, state, lock fields, backtrace frames and an
 * exception message. The string fields start empty rather than null.
 */
package app.threaddump;

import com.kwai.performance.stability.fastunwind.FastUnwindBackTraceElement;

import java.io.Serializable;

public final class ThreadDumpInfo implements Serializable {
    public static final long serialVersionUID = -7198748358207470664L;
    public FastUnwindBackTraceElement[] backtraces;
    public int lock;
    public int threadId;
    public int threadState;
    public String lockType = "";
    public String threadStateStr = "";
    public String exceptionMsg = "";
}
