/*
 * A Runnable that pauses the presenter's player view and then applies the captured SeekProgress to
 * the presenter. The pause comes first, so playback is stopped before the seek is applied.
 */
package app.valmedex.videomask;

import com.kwai.robust.PatchProxy;

public final class SeekRunnable implements Runnable {
    public final ValmeDexMaskVideoComponent presenter;
    public final ValmeDexMaskVideoComponent.SeekProgress seekEvent;

    public SeekRunnable(ValmeDexMaskVideoComponent valmeDexMaskVideoComponent, ValmeDexMaskVideoComponent.SeekProgress seekProgress) {
        this.presenter = valmeDexMaskVideoComponent;
        this.seekEvent = seekProgress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, SeekRunnable.class, "1")) {
            return;
        }
        this.presenter.getPlayerView().pause();
        this.presenter.applySeekProgress(this.seekEvent);
    }
}
