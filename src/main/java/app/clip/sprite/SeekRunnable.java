/*
 * Pauses the host's video view, then seeks it back to the position stored in the view model,
 * leaving it paused there.
 */
package app.clip.sprite;

import com.kwai.robust.PatchProxy;

/**
 * 暂停播放并回到当前位置的Runnable
 */
public final class SeekRunnable implements Runnable {
    public final VideoPreviewComponent presenter;

    public SeekRunnable(VideoPreviewComponent valmeDexVideoClipSpritePreview) {
        this.presenter = valmeDexVideoClipSpritePreview;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, SeekRunnable.class, "1")) {
            return;
        }
        this.presenter.getVideoView().pause();
        // The stored value must be a Long or the cast throws.
        Number value = (Long) ((VideoPreviewComponent.VideoPreviewViewModel) this.presenter.getViewModel()).getCurrentPosition().getValue();
        // With no stored position the seek is skipped, and the view stays paused wherever it
        // stopped.
        if (value != null) {
            this.presenter.getVideoView().seekTo(value.longValue(), true);
        }
    }
}
