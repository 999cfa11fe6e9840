package app.video.quality;

import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.functions.Function3;

/**
 * Hides the loading animation once the first video frame is rendered. Never consumes the info.
 */
public final class PlayerInfoCallback implements Function3<IMediaPlayer, Integer, Integer, Boolean> {
    public final PostCoverVideoView view;

    public PlayerInfoCallback(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public Boolean invoke(IMediaPlayer mp, Integer what, Integer extra) {
        if (what != null && what.intValue() == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            view.hideLoading();
        }
        return Boolean.FALSE;
    }
}
