/*
 * Static factories that build IntObjectPair, LongObjectPair and LongLongPair. Each call returns a
 * new instance. The map entry sequences build their results through these factories.
 */
package app.collect.primitive;

import org.jetbrains.annotations.NotNull;

public final class PairsKt {
    @NotNull
    public static final <B> IntObjectPair<B> newIntObjectPair(int first, B second) {
        return new IntObjectPair<>(first, second);
    }

    @NotNull
    public static final <B> LongObjectPair<B> newLongObjectPair(long first, B second) {
        return new LongObjectPair<>(first, second);
    }

    @NotNull
    public static final LongLongPair newLongLongPair(long first, long second) {
        return new LongLongPair(first, second);
    }
}
