/*
 * Scroll listener that keeps ExposureTracker's last visible index current. It only updates that
 * index; collecting and flushing items happen in refresh, not here.
 */
package app.exposure;

import androidx.recyclerview.widget.RecyclerView;

public class ExposureScrollListener extends RecyclerView.OnScrollListener {
    public final ExposureTracker tracker;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // The visible range is recomputed once scrolling stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.tracker.updateLastVisible();
        }
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
        // Mid-scroll updates happen only when the tracker's visibilityChecker accepts this step's
        // dx and dy deltas.
        if (this.tracker.visibilityChecker.onItemMove(dx, dy)) {
            this.tracker.updateLastVisible();
        }
    }

    public ExposureScrollListener(ExposureTracker exposureTracker) {
        this.tracker = exposureTracker;
    }
}
