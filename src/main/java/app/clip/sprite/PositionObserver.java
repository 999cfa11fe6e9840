/*
 * Seeks the host's video view to each new position value it observes.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

/**
 * 播放位置观察器
 */
public final class PositionObserver<T> implements Observer {
    public final VideoPreviewComponent presenter;

    public PositionObserver(VideoPreviewComponent valmeDexVideoClipSpritePreview) {
        this.presenter = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final void onChanged(Object t) {
        Long position = (Long) t;
        if (PatchProxy.applyVoidOneRefs(position, this, PositionObserver.class, "1")) {
            return;
        }
        VideoPreviewComponent videoPreviewComponent = this.presenter;
        // A null position is ignored and playback stays where it is. The seek always passes true
        // as its second argument.
        if (position != null) {
            videoPreviewComponent.getVideoView().seekTo(position.longValue(), true);
        }
    }
}
