/*
 * Reposts itself every 100 ms on the owner's handler, moving the loading progress linearly from
 * startTime to endTime, and stops at 99 once endTime is reached.
 */
package valmedex.template2;

import com.kwai.robust.PatchProxy;

public final class ProgressTicker implements Runnable {
    public final long endTime;
    public final TemplatePreviewComponent owner;
    public final long startTime;

    @Override
    public void run() {
        if (PatchProxy.applyVoid(this, ProgressTicker.class, "1")) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.endTime;
        if (currentTimeMillis >= j) {
            this.owner.setLoadingProgress(99);
            this.owner.handler.removeCallbacks(this);
            return;
        }
        long j2 = this.startTime;
        // Elapsed share of the window as a truncated percent. Example: start 1000, end 11000, now
        // 6000 give 5000 / 10000 * 100 = 50; a clock before start would give a negative value,
        // which is lifted to 0.
        int i = (int) ((((float) (currentTimeMillis - j2)) / ((float) (j - j2))) * 100);
        if (i < 0) {
            i = 0;
        }
        this.owner.setLoadingProgress(i);
        this.owner.handler.postDelayed(this, 100L);
    }

    public ProgressTicker(long j, TemplatePreviewComponent templatePreviewComponent, long j2) {
        this.endTime = j;
        this.owner = templatePreviewComponent;
        this.startTime = j2;
    }
}
