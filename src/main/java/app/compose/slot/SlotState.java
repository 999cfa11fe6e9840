/*
 * Holds a plain counter and a snapshot-observed list of composable content entries, each paired
 * with an integer key.
 */
package app.compose.slot;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.Pair;

public final class SlotState {
    public static final int stableFlags = 8;
    /**
     * An ordinary field, so changing it does not trigger recomposition, unlike edits to
     * contentSlots.
     */
    public int count;
    @org.jetbrains.annotations.NotNull
    public final SnapshotStateList<Pair<Integer, Function2<Composer, Integer, Unit>>> contentSlots = SnapshotStateKt.mutableStateListOf();
}
