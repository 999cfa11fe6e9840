/*
 * Holds a grid's first item index and scroll offset in Compose int states, so snapshot readers see
 * every change. update also feeds each index it sets into an ItemRangeTracker.
 */
package lazygrid;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import app.compose.lazy.ItemRangeTracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyGridScrollPosition {
    public static final int DEFAULT_CAPACITY = 8;

    @NotNull
    public final ItemRangeTracker averager;

    @NotNull
    public final MutableIntState index;

    @NotNull
    public final MutableIntState scrollOffset;
    public boolean dirty;

    @Nullable
    public Object lastKnownFirstItemKey;

    public final int getIndex() {
        return this.index.getIntValue();
    }

    public final int getScrollOffset() {
        return this.scrollOffset.getIntValue();
    }

    public final void setScrollOffset(int i3) {
        this.scrollOffset.setIntValue(i3);
    }

    public LazyGridScrollPosition(int i3, int i6) {
        this.index = SnapshotIntStateKt.mutableIntStateOf(i3);
        this.scrollOffset = SnapshotIntStateKt.mutableIntStateOf(i6);
        // The tracker is seeded with the same starting index that index holds.
        this.averager = new ItemRangeTracker(i3, 90, 200);
    }

    public LazyGridScrollPosition() {
        this(0, 0);
    }

    public final void update(int i3, int i6) {
        boolean z12;
        // Only the index is checked: a negative one throws before any state changes, while the
        // offset is stored as given.
        if (i3 >= 0.0f) {
            z12 = true;
        } else {
            z12 = false;
        }
        if (z12) {
            this.index.setIntValue(i3);
            this.averager.record(i3);
            setScrollOffset(i6);
            return;
        }
        throw new IllegalArgumentException(("Index should be non-negative (" + i3 + ")").toString());
    }
}
