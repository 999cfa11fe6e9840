/*
 * Shared pools of eight slots each. recycle clears an entry back to its new-entry values before
 * marking it available again.
 */
package app.log;

import java.util.Objects;

public class LogPools {
    public static BuilderPool builderPool = new BuilderPool(8);
    public static LogEntryPool entryPool = new LogEntryPool(8);

    public static void recycle(LogEntry e) {
        Objects.requireNonNull(entryPool);
        e.fill(0, (String) null, (String) null, (Throwable) null, (String) null, -1, 0);
        e.available.set(true);
    }
}
