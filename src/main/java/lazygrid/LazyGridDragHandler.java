/*
 * Consumes a drag delta for a lazy grid held by DetailFeedPageHost and returns how much of it was
 * used. The delta is banked in host.pendingScroll. Once more than half a pixel has built up, the
 * handler tries to shift the current layout in place. On success it republishes the layout, scroll
 * flags and offset and invalidates the host scope; otherwise it cancels any running scroll and
 * resets the host. Only a remainder of half a pixel or less stays pending between calls.
 */
package lazygrid;

import app.compose.lazy.LazyItemPlaceable;
import app.compose.lazy.ScopeInvalidator;

import kotlin.collections.CollectionsKt;

import unit.OffsetPacker;
import geometry.OffsetUtil;

import gridutil.Offsets;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import scroll.state.ScrollState;

public final class LazyGridDragHandler implements Function1 {
    public final DetailFeedPageHost host;

    @Override
    public final Object invoke(Object obj) {
        DetailFeedPageHost host = this.host;
        int roundToInt;
        boolean z12;
        // The caller's delta is negated for internal use and negated back on return, so both ends
        // use the caller's sign.
        float floatValue = -(Float) obj;
        // A drag in a direction the grid cannot move is consumed as 0, and pendingScroll is left
        // untouched.
        if (floatValue < 0.0f && !host.canScrollForward() || floatValue > 0.0f && !(Boolean) host.canScrollBackwardState.getValue()) {
            floatValue = 0.0f;
        } else {
            if (Math.abs(host.pendingScroll) <= 0.5f) {
                z12 = true;
            } else {
                z12 = false;
            }
            // Each call expects no more than half a pixel left pending; the end of every unblocked
            // call trims pendingScroll back to that.
            if (!z12) {
                throw new IllegalStateException(("entered drag with non-zero pending scroll: " + host.pendingScroll).toString());
            }
            host.pendingScroll += floatValue;
            if (Math.abs(host.pendingScroll) > 0.5f) {
                ErrorHandlers value = host.layoutState.getValue();
                roundToInt = MathKt.roundToInt(host.pendingScroll);
                int i3 = 0;
                // Shift the current layout in place while the scroll stays within the first visible line.
                if (!value.busy && !value.items().isEmpty()) {
                    GridLine pendingDelete = value.pendingDelete;
                    if (pendingDelete != null) {
                        int i6 = pendingDelete.count;
                        int i8 = value.firstIndex - roundToInt;
                        // The shifted first index, firstIndex minus the delta, must stay within 0
                        // up to pendingDelete.count.
                        if (i8 >= 0 && i8 < i6) {
                            final Inviter firstItem = CollectionsKt.first(value.items());
                            final Inviter lastItem = CollectionsKt.last(value.items());
                            // For a delta of 0 or more, viewportStart minus the first item's
                            // distance and viewportEnd minus the last item's distance must both
                            // exceed it. For a negative delta, each edge item's far end minus the
                            // matching viewport offset must exceed the delta's magnitude.
                            if (!firstItem.isPlaceholder() && !lastItem.isPlaceholder()
                                    && (roundToInt >= 0 ? Math.min(value.getViewportStartOffset() - Offsets.distance(firstItem, value.getLayoutOrigin()), value.getViewportEndOffset() - Offsets.distance(lastItem, value.getLayoutOrigin())) > roundToInt : Math.min((Offsets.distance(firstItem, value.getLayoutOrigin()) + firstItem.getSize()) - value.getViewportStartOffset(), (Offsets.distance(lastItem, value.getLayoutOrigin()) + lastItem.getSize()) - value.getViewportEndOffset()) > (-roundToInt))) {
                                int i9 = value.firstIndex - roundToInt;
                                value.firstIndex = i9;
                                List<Inviter> items = value.items();
                                int size = items.size();
                                for (int i10 = 0; i10 < size; i10++) {
                                    Inviter inviter = items.get(i10);
                                    if (!inviter.isPlaceholder()) {
                                        long packedOffset = inviter.getPackedOffset();
                                        // Only the main axis moves, y when the item is vertical
                                        // and x otherwise; the cross axis is repacked unchanged.
                                        int d3 = inviter.isVertical() ? OffsetUtil.getX(packedOffset) : Integer.valueOf(OffsetUtil.getX(packedOffset) + roundToInt).intValue();
                                        boolean isVertical = inviter.isVertical();
                                        int e3 = OffsetUtil.getY(packedOffset);
                                        if (isVertical) {
                                            e3 += roundToInt;
                                        }
                                        inviter.offset = OffsetPacker.pack(d3, e3);
                                        int size2 = inviter.placeables.size();
                                        for (int i11 = 0; i11 < size2; i11++) {
                                            // Placeables are fetched by item key and index and
                                            // shifted the same way; a null one is skipped.
                                            LazyItemPlaceable placeable = inviter.placeableProvider.getPlaceable(inviter.getKey(), i11);
                                            if (placeable != null) {
                                                long packedOffset2 = placeable.getPackedOffset();
                                                int d4 = inviter.isVertical() ? OffsetUtil.getX(packedOffset2) : Integer.valueOf(OffsetUtil.getX(packedOffset2) + roundToInt).intValue();
                                                boolean isVertical2 = inviter.isVertical();
                                                int e7 = OffsetUtil.getY(packedOffset2);
                                                if (isVertical2) {
                                                    e7 += roundToInt;
                                                }
                                                placeable.setOffset(OffsetPacker.pack(d4, e7));
                                            }
                                        }
                                    }
                                }
                                value.lastScrollDelta = roundToInt;
                                if (!value.scrolledForward && roundToInt > 0) {
                                    value.scrolledForward = true;
                                }
                                i3 = 1;
                            }
                        }
                    }
                }
                if (i3 != 0) {
                    // Keeps only the sub-pixel remainder: with 10.3 pending and a delta of 10, 0.3
                    // stays.
                    host.pendingScroll -= value.lastScrollDelta;
                    host.layoutState.setValue(value);
                    GridLine firstLine = value.pendingDelete;
                    // Backward scrolling stays possible while the first line's index or firstIndex
                    // is non-zero; a missing line counts as index 0.
                    boolean canScrollBackward = (firstLine != null ? firstLine.index : 0) != 0 || value.firstIndex != 0;
                    host.canScrollBackwardState.setValue(canScrollBackward);
                    host.canScrollForwardState.setValue(value.scrolledForward);
                    LazyGridScrollPosition scrollPosition = host.scrollPosition;
                    int scrollOffset = value.getScrollOffset();
                    if (!(scrollOffset >= 0.0f)) {
                        throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ")").toString());
                    }
                    scrollPosition.setScrollOffset(scrollOffset);
                    host.measurePassCount++;
                    ScopeInvalidator.invalidate(host.scopeInvalidator);
                } else {
                    ScrollState scrollState = host.scrollState;
                    if (scrollState != null) {
                        scrollState.cancel();
                    }
                    // With no in-place shift possible, any running scroll is cancelled and the
                    // host reset; pendingScroll is then dealt with below.
                    host.reset();
                }
            }
            double d6 = host.pendingScroll;
            // Whatever is still pending beyond half a pixel is handed back as unconsumed and
            // cleared. For example, a delta of 10.3 shifted by 10 leaves 0.3 pending and reports
            // all 10.3 consumed.
            if (!(Math.abs(d6) <= 0.5f)) {
                floatValue -= (float) d6;
                host.pendingScroll = 0.0f;
            }
        }
        return Float.valueOf(-floatValue);
    }

    public LazyGridDragHandler(DetailFeedPageHost detailFeedPageHost) {
        this.host = detailFeedPageHost;
    }
}
