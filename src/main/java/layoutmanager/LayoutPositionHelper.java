/*
 * Wraps one RecyclerView so callers can ask for its first visible position; the static factory of
 * builds the wrapper, and each query is passed on to RecyclerViewUtils.
 */
package layoutmanager;

import androidx.recyclerview.widget.RecyclerView;

import recyclerutil.RecyclerViewUtils;

/**
 * The visible positions of one RecyclerView.
 */
public final class LayoutPositionHelper {
    private final RecyclerView recyclerView;

    private LayoutPositionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public static LayoutPositionHelper of(RecyclerView recyclerView) {
        return new LayoutPositionHelper(recyclerView);
    }

    /**
     * Each call reads the view again, so the answer follows the current scroll.
     */
    public int findFirstVisiblePosition() {
        return RecyclerViewUtils.findFirstVisiblePosition(recyclerView);
    }
}
