/*
 * Fixed ring of reusable LogEntry slots, claimed round-robin by an atomic counter.
 */
package app.log;

import java.util.concurrent.atomic.AtomicInteger;

public class LogEntryPool {
    public AtomicInteger counter;
    public LogEntry[] entries;

    public LogEntryPool(int maxConcurrent) {
        // Only powers of two pass, so the index mask works: 8 gives 7 & 8 = 0, while 6 gives 5 & 6
        // = 4 and throws.
        if ((maxConcurrent - 1 & maxConcurrent) == 0) {
            this.counter = new AtomicInteger(0);
            this.entries = new LogEntry[maxConcurrent];
        } else {
            throw new AssertionError("The poolSize is not 2^n.");
        }
    }

    public LogEntry obtain(int loopCount, int poolSize) {
        int current = this.counter.getAndIncrement();
        // Resets keep the counter far from int overflow: past 65536 one caller swaps it back to 0,
        // and past 131072 it is forced to 0.
        if (current > 65536) {
            this.counter.compareAndSet(current, 0);
            if (current > 131072) {
                this.counter.set(0);
            }
        }
        LogEntry entry = this.entries[(this.entries.length - 1) & current];
        if (entry == null) {
            LogEntry first = new LogEntry();
            this.entries[(this.entries.length - 1) & current] = first;
            first.available.set(false);
            return first;
        } else if (entry.available.compareAndSet(true, false)) {
            return entry;
        } else {
            // With 8 slots and poolSize 8, a ring whose slots are all busy is probed nine times
            // before a fresh entry outside the pool is returned.
            if (poolSize <= 0 || loopCount >= poolSize) {
                return new LogEntry();
            }
            return obtain(loopCount + 1, poolSize);
        }
    }
}
