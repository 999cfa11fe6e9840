package app.exposure;

import androidx.recyclerview.widget.RecyclerView;

public class ExposureScrollListener extends RecyclerView.OnScrollListener {
    public final ExposureTracker tracker;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // The visible range is recomputed once scrolling stops.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            this.tracker.updateLastVisible();
        }
    }

    @Override
    public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int i, int i2) {
        // While scrolling, the range is recomputed only when the checker reports the move as
        // significant.
        if (this.tracker.visibilityChecker.onItemMove(i, i2)) {
            this.tracker.updateLastVisible();
        }
    }

    public ExposureScrollListener(ExposureTracker exposureTracker) {
        this.tracker = exposureTracker;
    }
}
