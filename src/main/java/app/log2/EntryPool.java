/*
 * Hands out reusable LogEntry objects from a fixed power-of-two array, indexed by an atomic
 * counter masked to the array length. Slots are filled lazily on first use. An entry is free while
 * its inUse flag is true, and obtain claims it by flipping that flag to false.
 */
package app.log2;

import java.util.concurrent.atomic.AtomicInteger;

public class EntryPool {
    public LogEntry[] entries;
    public AtomicInteger counter;

    public EntryPool(int poolSize) {
        // n & (n - 1) clears the lowest set bit, so it is zero for powers of two: 8 passes, 6
        // fails (6 & 5 = 4).
        final boolean valid = ((poolSize & (poolSize - 1)) == 0);
        if (!valid) {
            throw new AssertionError("The poolSize is not 2^n.");
        }
        counter = new AtomicInteger(0);
        entries = new LogEntry[poolSize];
    }

    public LogEntry obtain(int retry, int limitRetry) {
        int index = counter.getAndIncrement();
        // Past 65536 the counter is pulled back to zero; the compareAndSet succeeds only if no
        // other thread moved it meanwhile, and past 131072 it is reset unconditionally.
        if (index > 65536) {
            counter.compareAndSet(index, 0);
            if (index > 131072) {
                counter.set(0);
            }
        }
        // Masking equals modulo because the length is a power of two: with 8 slots, index 13
        // selects 13 & 7 = 5.
        final int selectId = index & (entries.length - 1);
        final LogEntry entry = entries[selectId];
        // An empty slot gets a new entry, stored and returned already claimed.
        if (entry == null) {
            LogEntry entryNew = new LogEntry();
            entries[selectId] = entryNew;
            entryNew.inUse.set(false);
            return entryNew;
        }
        if (entry.inUse.compareAndSet(true, false)) {
            return entry;
        }
        // 无可用entry时尝试重试
        if (limitRetry <= 0 || retry >= limitRetry) {
            // With no retry budget, or once it is used up, a fresh entry is returned that is not
            // stored in the array.
            return new LogEntry();
        }
        // Each retry takes a new counter value and so probes the next slot.
        return obtain(retry + 1, limitRetry);
    }
}
