package app.collect.primitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents a pair of (Long, Long).
 *
 * @property first The first element of the pair.
 * @property second The second element of the pair.
 */
public final class LongLongPair {
    public final long first;
    public final long second;

    public LongLongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof LongLongPair) {
                LongLongPair other = (LongLongPair) o;
                // Compares the primitives directly, so no boxing or null handling is needed.
                return this.first == other.first && this.second == other.second;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        long firstValue = this.first;
        long secondValue = this.second;
        // Folds each long to an int as Long.hashCode does, then combines the two with 31. For
        // example, first=1 and second=2 gives 1*31 + 2 = 33.
        return (((int) (firstValue ^ firstValue >>> 32)) * 31 + ((int) (secondValue ^ secondValue >>> 32)));
    }

    @NotNull
    public String toString() {
        return "LongLongPair(first=" + this.first + ", second=" + this.second + ")";
    }
}
