/*
 * Mutable record of one log call that is filled in place and reused through the entry pool. inUse
 * true means free to claim, and false means handed out.
 */
package app.log2;

import java.util.concurrent.atomic.AtomicBoolean;

public class LogEntry {
    /**
     * EntryPool's obtain sets this to false when it hands the entry out, and LogPools.recycle sets
     * it back to true.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(true);
    public int level;
    public String tag;
    public String message;
    public String threadName;
    public Throwable throwable;
    /**
     * -1 means no thread recorded; recycle resets the field to it.
     */
    public int threadId = -1;// ThreadId
    public long timeMillis;

    public LogEntry() {
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }

    public String getThreadName() {
        return threadName;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public int getThreadId() {
        return threadId;
    }

    /**
     * Overwrites every field except inUse; the caller manages that flag separately.
     */
    public void fill(int level, String tag, String message, Throwable throwable, String threadName, int threadId, long timeMillis) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
        this.threadName = threadName;
        this.threadId = threadId;
        this.timeMillis = timeMillis;
    }
}
