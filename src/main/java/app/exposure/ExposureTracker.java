/*
 * Records how far into a RecyclerView content has been seen. On refresh, it queues every trackable
 * item from index 0 up to that point into batchBuffer, then flushes it. updateLastVisible derives
 * the index from the layout manager; ExposureScrollListener keeps it current while scrolling, and
 * ExposureLayoutListener resets it after layout. The fields are public and set from outside; with
 * hostView or batchBuffer unset the index stays -1, so nothing is queued.
 */
package app.exposure;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import recycler.BaseAdapter2;
import recycler.DeleteConfirmListener;

import widget.ItemMoveCallback;
import widget.NoOpItemMoveCallback;

public class ExposureTracker<T> {
    public BaseAdapter2<T> dataSource;
    public boolean enabled = true;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public DeleteConfirmListener hostView;
    public int lastVisibleIndex = -1;
    /**
     * 0 subtracts the header count, 2 subtracts headers plus footers, and any other value
     * subtracts nothing.
     */
    public int offsetMode;
    @androidx.annotation.NonNull
    public ItemMoveCallback visibilityChecker;
    public BatchBuffer<T> batchBuffer;

    public ExposureTracker() {
        this.visibilityChecker = new NoOpItemMoveCallback();
    }

    public ExposureTracker(@androidx.annotation.NonNull ItemMoveCallback itemMoveCallback) {
        this.visibilityChecker = itemMoveCallback;
    }

    /**
     * The index is updated before items 0 through it are collected, and flush then sends them.
     * Items sent earlier are not remembered, so a later refresh passes them to shouldTrack and the
     * batch again.
     */
    public void refresh() {
        if (enabled) {
            updateLastVisible();
            collectVisible();
            BatchBuffer<T> batchBuffer = this.batchBuffer;
            if (batchBuffer != null) {
                batchBuffer.flush();
            }
        }
    }

    public final void collectVisible() {
        // Inclusive bound: with lastVisibleIndex 4, items 0 to 4 are checked; with -1 the loop
        // does not run.
        for (int i = 0; i <= lastVisibleIndex; i++) {
            T item = dataSource.getItem(i);
            BatchBuffer<T> batchBuffer = this.batchBuffer;
            if (!(batchBuffer == null || item == null || !batchBuffer.callback.shouldTrack(item))) {
                batchBuffer.pending.add(item);
            }
        }
    }

    public void updateLastVisible() {
        if (hostView != null) {
            if (batchBuffer != null) {
                RecyclerView.LayoutManager layoutManager = hostView.getRecyclerView().getLayoutManager();
                int lastPosition = -1;
                if (layoutManager instanceof GridLayoutManager) {
                    lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof LinearLayoutManager) {
                    lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    for (int max : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                        lastPosition = Math.max(max, lastPosition);
                    }
                }
                int offset = 0;
                int mode = this.offsetMode;
                if (mode == 0) {
                    offset = hostView.getLayoutHelper().getHeaderCount();
                } else if (mode == 2) {
                    offset = hostView.getLayoutHelper().getHeaderCount() + hostView.getFooterHelper().getFooterCount();
                }
                this.lastVisibleIndex = Math.max(lastPosition, lastVisibleIndex);
                // When canDrag rejects the last position, one fewer item counts as seen.
                if (!visibilityChecker.canDrag(layoutManager, lastPosition)) {
                    this.lastVisibleIndex--;
                }
                // Example with mode 0, two headers, 20 items, a stored index of -1, layout
                // position 10 and canDrag true: max gives 10, then min(10 - 2, 19) stores 8. With
                // only 5 items it stores 4.
                this.lastVisibleIndex = Math.min(lastVisibleIndex - offset, dataSource.getItemCount() - 1);
            }
        }
    }
}
