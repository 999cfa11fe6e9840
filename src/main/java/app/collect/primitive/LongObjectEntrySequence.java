/*
 * Walks the key slots of a LongObjectHashMap and returns one key and object pair per call, or null
 * when the entries run out. The slot counter is shared through a Ref.IntRef, so the position
 * survives between calls. Indices below max are scanned for nonzero keys. Index max holds the zero
 * key's value when hasZeroKey is set. A null value found for any key makes the call throw.
 */
package app.collect.primitive;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the next entry after the current slot, or null when none is left.
 */
public final class LongObjectEntrySequence extends Lambda<LongObjectPair<Object>> implements kotlin.jvm.functions.Function0<LongObjectPair<Object>> {
    public final LongObjectHashMap outer;
    public final Ref.IntRef slot;
    public final int max;

    public LongObjectEntrySequence(LongObjectHashMap outer, Ref.IntRef slot, int max) {
        super(0);
        this.outer = outer;
        this.slot = slot;
        this.max = max;
    }

    @Override
    @Nullable
    public final LongObjectPair<Object> invoke() {
        int current = this.slot.element;
        int last;
        LongObjectPair<Object> pair;
        long key;
        if (current >= this.max) {
            current = this.slot.element;
            last = this.max;
            // Reached once the scan has passed every ordinary slot. The zero key is returned only
            // when slot sits exactly at max; incrementing past max makes every later call return
            // null.
            if (current == last && this.outer.hasZeroKey) {
                ++this.slot.element;
                key = 0L;
                Object value = this.outer.values[last];
                Intrinsics.checkNotNull(value);
                pair = PairsKt.newLongObjectPair(key, value);
                return pair;
            } else {
                return null;
            }
        } else {
            // Advancing first means the slot left by the previous call is skipped; the first index
            // examined is slot.element + 1.
            ++this.slot.element;

            while (true) {
                current = this.slot.element;
                if (current >= this.max) {
                    break;
                }

                key = this.outer.keys[current];
                if (key == 0L) {
                    ++this.slot.element;
                } else {
                    Object value = this.outer.values[this.slot.element];
                    // Intrinsics.checkNotNull throws on null, so every slot holding a key,
                    // including the zero key's slot at max, must hold a non-null value.
                    Intrinsics.checkNotNull(value);
                    pair = PairsKt.newLongObjectPair(key, value);
                    return pair;
                }
            }

            current = this.slot.element;
            last = this.max;
            // Example: with max 2, keys 0,5 and a zero key, starting from slot -1, calls return
            // (5, values[1]), then (0, values[2]), then null.
            if (current == last && this.outer.hasZeroKey) {
                ++this.slot.element;
                key = 0L;
                Object value = this.outer.values[last];
                Intrinsics.checkNotNull(value);
                pair = PairsKt.newLongObjectPair(key, value);
            } else {
                pair = null;
            }

            return pair;
        }
    }
}
