/*
 * Walks the key slots of a LongLongHashMap and returns one key and value pair per call, or null
 * once nothing is left. The shared slot counter keeps the position between calls. Slots below max
 * are scanned for nonzero keys. The slot at index max stands for the zero key when the map has
 * one.
 */
package app.collect.primitive;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the next entry after the current slot, or null when none is left.
 */
public final class LongLongEntrySequence extends Lambda<LongLongPair> implements kotlin.jvm.functions.Function0<LongLongPair> {
    public final LongLongHashMap outer;
    public final Ref.IntRef slot;
    public final int max;

    public LongLongEntrySequence(LongLongHashMap outer, Ref.IntRef slot, int max) {
        super(0);
        this.outer = outer;
        this.slot = slot;
        this.max = max;
    }

    @Override
    @Nullable
    public final LongLongPair invoke() {
        int current = this.slot.element;
        LongLongPair pair;
        int last;
        if (current >= this.max) {
            current = this.slot.element;
            last = this.max;
            if (current == last && this.outer.hasZeroKey) {
                ++this.slot.element;
                return PairsKt.newLongLongPair(0L, this.outer.values[last]);
            } else {
                return null;
            }
        } else {
            // The slot advances before it is read, so the first index examined is slot.element +
            // 1. The returned entry's index stays in slot as the starting point for the next call.
            last = 1 + this.slot.element;
            this.slot.element = last;

            while (true) {
                current = this.slot.element;
                if (current >= this.max) {
                    break;
                }

                long key = this.outer.keys[current];
                if (key == 0L) {
                    ++this.slot.element;
                } else {
                    pair = PairsKt.newLongLongPair(key, this.outer.values[this.slot.element]);
                    return pair;
                }
            }

            current = this.slot.element;
            last = this.max;
            // Example with max 4, keys 0,7,0,9 and a zero key, starting from slot -1: calls return
            // (7, values[1]), then (9, values[3]), then (0, values[4]). The next call returns
            // null, because slot is then 5 and no longer equals max.
            if (current == last && this.outer.hasZeroKey) {
                ++this.slot.element;
                pair = PairsKt.newLongLongPair(0L, this.outer.values[last]);
            } else {
                pair = null;
            }

            return pair;
        }
    }
}
