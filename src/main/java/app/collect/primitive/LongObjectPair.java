/*
 * Immutable pairing of a primitive long with a possibly null object, giving value equality,
 * hashing and a string form. The getters return the same values as the public fields.
 */
package app.collect.primitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a pair of (Long, T).
 *
 * @property first The first element of the pair.
 * @property second The second element of the pair.
 */
public final class LongObjectPair<B> {

    public final long getFirst() {
        return first;
    }

    public final B getSecond() {
        return second;
    }

    public final long first;
    public final B second;

    public LongObjectPair(long first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof LongObjectPair) {
                LongObjectPair<?> other = (LongObjectPair<?>) o;
                // The object halves are compared with a null-safe check, so a pair with a null
                // second equals another pair with the same long and a null second.
                return this.first == other.first && Intrinsics.areEqual(this.second, other.second);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        // The long is folded into an int by XORing its high and low 32 bits. Example: first = 1
        // with a null second gives 1 * 31 + 0 = 31.
        return ((int) (this.first ^ this.first >>> 32)) * 31 + (this.second != null ? this.second.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        return "LongObjectPair(first=" + this.first + ", second=" + this.second + ")";
    }
}
