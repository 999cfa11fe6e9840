/*
 * Reusable record of one log call, plus an atomic available flag that the entry pool claims and
 * recycle releases.
 */
package app.log;

import java.util.concurrent.atomic.AtomicBoolean;

public class LogEntry {
    public final AtomicBoolean available;
    public int level;
    public String message;
    public int pid;
    public String tag;
    public String threadName;
    public Throwable throwable;
    public long timestamp;

    public int getLevel() {
        return this.level;
    }

    public String getMessage() {
        return this.message;
    }

    public String getTag() {
        return this.tag;
    }

    public String getThreadName() {
        return this.threadName;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public int getPid() {
        return this.pid;
    }

    public LogEntry() {
        this.available = new AtomicBoolean(true);
        // Recycle also restores pid -1, so an entry that was never filled and a recycled one look
        // alike.
        this.pid = -1;
    }

    /**
     * Sets every field except available; callers claim the entry through the pool before filling
     * it.
     */
    public void fill(int level, String tag, String message, Throwable throwable, String threadName, int pid, long timestamp) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.threadName = threadName;
        this.pid = pid;
        this.timestamp = timestamp;
    }
}
