/*
 * One-shot layout listener: once the tracker's host view returns a RecyclerView, it unregisters
 * itself, resets the tracker's last visible index to -1 and calls refresh. Until then it stays
 * registered and retries on each layout.
 */
package app.exposure;

import android.view.ViewTreeObserver;

public class ExposureLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExposureTracker tracker;

    @Override
    public void onGlobalLayout() {
        if (this.tracker.hostView.getRecyclerView() != null) {
            this.tracker.hostView.getRecyclerView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            ExposureTracker exposureTracker = this.tracker;
            exposureTracker.lastVisibleIndex = -1;
            exposureTracker.refresh();
        }
    }

    public ExposureLayoutListener(ExposureTracker exposureTracker) {
        this.tracker = exposureTracker;
    }
}
