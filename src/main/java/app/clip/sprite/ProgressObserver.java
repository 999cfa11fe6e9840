/*
 * Converts an observed progress fraction into a position, seeks the video view there, and updates
 * the host's progress display with that position and the duration.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

/**
 * 进度百分比观察器
 */
public final class ProgressObserver<T> implements Observer {
    public final VideoPreviewComponent presenter;

    public ProgressObserver(VideoPreviewComponent valmeDexVideoClipSpritePreview) {
        this.presenter = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final void onChanged(Object t) {
        Float progressPercent = (Float) t;
        if (PatchProxy.applyVoidOneRefs(progressPercent, this, ProgressObserver.class, "1")) {
            return;
        }
        // The Float times the long duration is computed in float, then truncated to long. For
        // example, 0.25 with duration 8000 gives 2000. The same product is computed again for
        // updateProgress.
        this.presenter.getVideoView().seekTo((long) (progressPercent * this.presenter.progress.getDuration()), true);
        this.presenter.updateProgress((long) (progressPercent * this.presenter.progress.getDuration()), this.presenter.progress.getDuration());
    }
}
