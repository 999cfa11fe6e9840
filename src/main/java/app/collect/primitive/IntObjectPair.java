/*
 * Immutable pairing of a primitive int with a possibly null object, giving value-based equality,
 * hashing and a readable string form. Two pairs are equal when their ints match and their objects
 * are equal or both null.
 */
package app.collect.primitive;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class IntObjectPair<B> {

    public final int first;
    public final B second;

    public IntObjectPair(int first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof IntObjectPair) {
                IntObjectPair<?> other = (IntObjectPair<?>) o;
                // Intrinsics.areEqual compares nulls without throwing, so IntObjectPair(1, null)
                // equals another IntObjectPair(1, null).
                return this.first == other.first && Intrinsics.areEqual(this.second, other.second);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.first;
        B value = this.second;
        // Example: first = 2 with a null second gives 2 * 31 + 0 = 62.
        result = result * 31 + (value != null ? value.hashCode() : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "IntObjectPair(first=" + this.first + ", second=" + this.second + ")";
    }
}
