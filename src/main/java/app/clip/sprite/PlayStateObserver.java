/*
 * Keeps the host's video view in line with a requested playing flag, calling play or pause only
 * when the view's current state differs.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

/**
 * 播放状态观察器
 */
public final class PlayStateObserver<T> implements Observer {
    public final VideoPreviewComponent presenter;

    public PlayStateObserver(VideoPreviewComponent valmeDexVideoClipSpritePreview) {
        this.presenter = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final void onChanged(Object t) {
        Boolean playing = (Boolean) t;
        if (PatchProxy.applyVoidOneRefs(playing, this, PlayStateObserver.class, "1")) {
            return;
        }
        // When the states already match, neither branch runs, so repeated equal values cause no
        // extra play or pause calls; a null value would throw on unboxing.
        if (playing.booleanValue() && !this.presenter.getVideoView().isPlaying()) {
            this.presenter.getVideoView().play();
        } else if (!playing.booleanValue() && this.presenter.getVideoView().isPlaying()) {
            this.presenter.getVideoView().pause();
        }
    }
}
