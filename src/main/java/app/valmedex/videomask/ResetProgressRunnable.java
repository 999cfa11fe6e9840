/*
 * A Runnable that puts its owner's progress ratio back to 0 when run.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;

public final class ResetProgressRunnable implements Runnable {
    public final AudioProgressComponent owner;

    public ResetProgressRunnable(AudioProgressComponent audioProgressComponent) {
        this.owner = audioProgressComponent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, ResetProgressRunnable.class, "1")) {
            return;
        }
        this.owner.setProgressRatio(0.0F);
    }
}
