/*
 * Applies a mute flag to the host's media player, when one exists, then reports the same flag to
 * the view model as a CloseVideoSoundAction.
 */
package app.clip.sprite;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import player.PlayerHolder;

/**
 * 静音状态观察器
 */
public final class MuteObserver<T> implements Observer {
    public final VideoPreviewComponent presenter;

    public MuteObserver(VideoPreviewComponent valmeDexVideoClipSpritePreview) {
        this.presenter = valmeDexVideoClipSpritePreview;
    }

    @Override
    public final void onChanged(Object t) {
        // A null value would throw when unboxed by booleanValue.
        Boolean mute = (Boolean) t;
        if (PatchProxy.applyVoidOneRefs(mute, this, MuteObserver.class, "1")) {
            return;
        }
        PlayerHolder holder = this.presenter.getVideoView().getPlayerHolder();
        IMediaPlayerApi player = holder == null ? null : holder.getMediaPlayer();
        if (player != null) {
            player.setPlayerMute(mute.booleanValue());
        }
        // This step runs whether or not a player was found. getViewModel must return a
        // VideoPreviewViewModel, or the cast throws.
        FenmeRexModel videoPreviewViewModel = (VideoPreviewComponent.VideoPreviewViewModel) this.presenter.getViewModel();
        boolean booleanValue = mute.booleanValue();
        videoPreviewViewModel.dispatchIntent(new VideoPreviewComponent.VideoPreviewViewModel.PreviewAction.CloseVideoSoundAction(booleanValue));
    }
}
