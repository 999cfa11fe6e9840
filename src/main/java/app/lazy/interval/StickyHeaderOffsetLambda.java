/*
 * Runs inside derivedStateOf, so the result is recomputed when snapshot state read during the call
 * changes, including whatever getLayoutInfo reads. It searches the visible items for the first one
 * whose content type is the string sticky, which is the type stickyHeaderWithMarginTop registers.
 */
package app.lazy.interval;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Computes the top offset of a sticky header: the margin shrunk by the height of the
 * first visible sticky item, or zero once the header's interval has scrolled past.
 */
public final class StickyHeaderOffsetLambda implements Function0 {

    public final CommentContent listState;

    public final int scrollOffset;

    public final int targetIndex;

    public StickyHeaderOffsetLambda(CommentContent listState, int scrollOffset, int targetIndex) {
        this.listState = listState;
        this.scrollOffset = scrollOffset;
        this.targetIndex = targetIndex;
    }

    @Override
    public final Object invoke() {
        CommentContent state = this.listState;
        int offset = this.scrollOffset;
        int targetIndex = this.targetIndex;
        List<LazyListItemInfo> items = state.getLayoutInfo().getItems();
        LazyListItemInfo firstItem = kotlin.collections.CollectionsKt.firstOrNull(items);
        // With no visible items, firstIndex is 0.
        int firstIndex = firstItem != null ? firstItem.getIndex() : 0;
        LazyListItemInfo stickyItem = null;
        // Only the first match counts; later sticky items are ignored.
        for (LazyListItemInfo item : items) {
            if (Intrinsics.areEqual(item.getContentType(), "sticky")) {
                stickyItem = item;
                break;
            }
        }
        Integer height = null;
        if (stickyItem != null) {
            height = stickyItem.getHeight();
        }
        if (stickyItem != null) {
            int stickyHeight = height != null ? height : 0;
            // The margin shrinks by the sticky item's height and never goes below zero; for
            // example, margin 40 with height 30 gives 10, while height 50 gives 0.
            if (stickyHeight <= offset) {
                offset -= stickyHeight;
            } else {
                offset = 0;
            }
        } else if (targetIndex > firstIndex) {
            offset = 0;
        }
        return offset;
    }
}
