package app.compose.slot;

import androidx.compose.runtime.snapshots.k_2;

import app.slot.StateFactory;
import app.slot.Composer;

import functions.Function2;

import core.Unit;
import core.Pair;

public final class SlotState {
    public static final int stableFlags = 8;
    public int count;
    /**
     * Each entry pairs an Integer with content taking a Composer and an Integer.
     */
    @org.jetbrains.annotations.NotNull
    public final k_2<Pair<Integer, Function2<Composer, Integer, Unit>>> contentSlots = StateFactory.newStateList();
}
