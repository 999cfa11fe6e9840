/*
 * Holds span layout state for the given FeedItemComponent: a list of line starts, span layout
 * entries, a cursor of current line, span and item, and a last cached index. Construction seeds
 * one entry and sets the cached index to -1.
 */
package lazygrid;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LazyGridSpanLayoutProvider {
    public static final int DEFAULT_CAPACITY = 8;

    @NotNull
    public final FeedItemComponent gridContent;
    public int lastCachedIndex;
    public int spanCount;

    @NotNull
    public final List<Integer> lineStarts = new ArrayList();

    @NotNull
    public final ArrayList<SpanLayoutEntry> spanLayouts = new ArrayList<>();

    @NotNull
    public List<ImageFileLimit> spanLayoutItems = CollectionsKt.emptyList();
    public int currentLine;
    public int currentSpan;
    public int currentItemIndex;

    public LazyGridSpanLayoutProvider(@NotNull FeedItemComponent feedItemComponent) {
        Intrinsics.checkNotNullParameter(feedItemComponent, "gridContent");
        this.gridContent = feedItemComponent;
        this.spanLayouts.add(new SpanLayoutEntry(0, 0, 2, null));
        this.lastCachedIndex = -1;
    }

    public static final class SpanLayoutEntry {
        public final int line;
        public final int span;

        /**
         * The DefaultConstructorMarker is unused and only sets this signature apart, as in Kotlin
         * default-argument constructors.
         */
        public SpanLayoutEntry(int i3, int i6, int i7, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 of i7 marks the span as left at its default of 0.
            int span = (i7 & 2) != 0 ? 0 : i6;
            this.line = i3;
            this.span = span;
        }
    }
}
