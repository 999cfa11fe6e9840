/*
 * Drives a simulated loading percentage on the dialog. Each run derives progress from the time
 * elapsed between startTime and endTime, shows it, and reposts itself every 100 ms through the
 * dialog's handler until endTime passes.
 */
package downloadtasks;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;

public final class ProgressTicker implements Runnable {
    public final long endTime;
    public final DownloadTemplateComponent dialog;
    public final long startTime;

    public ProgressTicker(long endTime, DownloadTemplateComponent dialog, long startTime) {
        this.endTime = endTime;
        this.dialog = dialog;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, ProgressTicker.class, "1")) {
            return;
        }
        long now = System.currentTimeMillis();
        long endTime = this.endTime;
        // Hold the progress at 99 once the expected end time has passed
        if (now >= endTime) {
            DownloadTemplateComponent dialog = this.dialog;
            dialog.showLoadingProgress(99);
            dialog.handler.removeCallbacks(this);
            return;
        }

        long startTime = this.startTime;
        // This is the elapsed share times 100, truncated. For example, start 1000, end 3000 and
        // now 2000 give 0.5 × 100 = 50. A clock reading before startTime gives a negative value,
        // which is clamped next.
        int progress = (int) ((float) (now - startTime) / (endTime - startTime) * 100);
        int coercedProgress = (progress >= 0) ? progress : 0;

        DownloadTemplateComponent dialog2 = this.dialog;
        dialog2.showLoadingProgress(coercedProgress);
        dialog2.handler.postDelayed(this, 100L);
    }
}
