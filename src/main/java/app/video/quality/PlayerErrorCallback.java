package app.video.quality;

import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import app.exception.PostApi;
import kotlin.jvm.functions.Function3;

/**
 * A player error shows the cover video's error view (tapping it retries) and is reported handled.
 */
public final class PlayerErrorCallback implements Function3<IMediaPlayer, Integer, Integer, Boolean> {
    public final PostCoverVideoView view;

    public PlayerErrorCallback(PostCoverVideoView view) {
        this.view = view;
    }

    @Override
    public Boolean invoke(IMediaPlayer mp, Integer what, Integer extra) {
        view.showErrorView();
        PostApi.getInstance().log("CoverVideoView", "onError: " + what);
        return Boolean.TRUE;
    }
}
