/*
 * Holds the shared eight-slot entry and builder pools, and returns entries to the entry pool by
 * clearing them and marking them free.
 */
package app.log2;

public class LogPools {
    public static EntryPool entryPool = new EntryPool(8);
    public static BuilderPool builderPool = new BuilderPool(8);

    public static void recycle(LogEntry entry) {
        entry.fill(0, null, null, null, null, -1, 0L);
        entry.inUse.set(true);
    }
}
