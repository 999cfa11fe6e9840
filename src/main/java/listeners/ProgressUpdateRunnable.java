package listeners;

import com.velbeno.gifshow.fragment.ProgressFragment;

/**
 * Shows a progress update on the sector view's thread: the sector at percent (0 to 1) and the
 * label's text.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final ProgressFragment fragment;
    public final float percent;
    public final String label;

    public ProgressUpdateRunnable(ProgressFragment fragment, float percent, String label) {
        this.fragment = fragment;
        this.percent = percent;
        this.label = label;
    }

    @Override
    public void run() {
        // The view may be gone by the time the post runs.
        if (fragment.sectorView != null) {
            fragment.sectorView.setPercent(percent * 100.0f);
        }
        if (fragment.labelView != null) {
            fragment.labelView.setText(label);
        }
    }
}
