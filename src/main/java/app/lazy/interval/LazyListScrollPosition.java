/*
 * Holds the list's first item index and its scroll offset as two snapshot int states, so readers
 * in composition observe changes, plus a BoundedIntRange seeded from the index. scrollToItem
 * updates all three together, whereas setIndex and setScrollOffset on their own leave the range
 * untouched.
 */
package app.lazy.interval;

import app.compose.lazy.BoundedIntRange;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nLazyListScrollPosition.kt\nKotlin\n*S Kotlin\n*F\n+ 1 LazyListScrollPosition.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListScrollPosition\n+ 2 SnapshotIntState.kt\nandroidx/compose/runtime/SnapshotIntStateKt__SnapshotIntStateKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,128:1\n78#2:129\n111#2,2:130\n78#2:132\n111#2,2:133\n1#3:135\n*S KotlinDebug\n*F\n+ 1 LazyListScrollPosition.kt\ncom/kwai/kcmp/compose/foundation/lazy/LazyListScrollPosition\n*L\n34#1:129\n34#1:130,2\n36#1:132\n36#1:133,2\n*E\n")
public final class LazyListScrollPosition {
    public static final int STABLE = 8;
    public boolean dirty;

    @NotNull
    public final androidx.compose.runtime.MutableIntState indexState;

    @NotNull
    public final androidx.compose.runtime.MutableIntState offsetState;

    @NotNull
    public final BoundedIntRange range;

    @Nullable
    public Object pendingMeasure;

    /**
     * Starts at the first item with zero offset.
     */
    public LazyListScrollPosition() {
        this(0, 0);
    }

    @NotNull
    public final BoundedIntRange getRange() {
        return this.range;
    }

    public final int getIndex() {
        return this.indexState.c();
    }

    public final int getScrollOffset() {
        return this.offsetState.c();
    }

    public final void setIndex(int i) {
        this.indexState.h(i);
    }

    public final void setScrollOffset(int i) {
        this.offsetState.h(i);
    }

    public LazyListScrollPosition(int initialIndex, int initialOffset) {
        this.indexState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialIndex);
        this.offsetState = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(initialOffset);
        // The range starts at the initial index, and scrollToItem keeps it in step with later
        // index changes.
        this.range = new BoundedIntRange(initialIndex, 30, 100);
    }

    public final void scrollToItem(int index, int scrollOffset) {
        // The int is widened to float for the comparison, which gives the same result as index >=
        // 0; for example, -1 throws IllegalArgumentException before any state changes.
        if (!(index >= 0.0f)) {
            String message = "Index should be non-negative (" + index + ")";
            throw new IllegalArgumentException(message.toString());
        }
        setIndex(index);
        // The range is updated with the same index, so it follows every programmatic jump.
        this.range.update(index);
        setScrollOffset(scrollOffset);
    }
}
