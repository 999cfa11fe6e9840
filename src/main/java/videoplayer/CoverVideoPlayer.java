package videoplayer;

import android.graphics.SurfaceTexture;

import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;

/**
 * Plays one cover video url on a surface texture. {@link #create()} builds the underlying player
 * with the builder's settings and listeners and starts preparing it; {@link #release()} drops it,
 * after which {@link #isCreated()} is false until it is created again.
 */
public class CoverVideoPlayer {
    private final CoverVideoPlayerBuilder builder;
    private IWaynePlayer mediaPlayer;
    private SurfaceTexture surfaceTexture;

    CoverVideoPlayer(CoverVideoPlayerBuilder builder) {
        this.builder = builder;
    }

    public void create() {
        if (mediaPlayer != null) {
            return;
        }
        IWaynePlayer player = WaynePlayerFactory.createPlayer(new WayneBuildData().setNormalUrl(builder.url, 0));
        player.setLooping(builder.looping);
        player.setPlayerMute(builder.mute);
        if (builder.onErrorListener != null) {
            player.addOnErrorListener(builder.onErrorListener);
        }
        if (builder.onPreparedListener != null) {
            player.addOnPreparedListener(builder.onPreparedListener);
        }
        if (builder.onInfoListener != null) {
            player.addOnInfoListener(builder.onInfoListener);
        }
        if (builder.onVideoSizeChangedListener != null) {
            player.addOnVideoSizeChangedListener(builder.onVideoSizeChangedListener);
        }
        if (surfaceTexture != null) {
            player.setSurfaceTexture(surfaceTexture);
        }
        mediaPlayer = player;
        player.prepareAsync();
    }

    public boolean isCreated() {
        return mediaPlayer != null;
    }

    public boolean isReady() {
        return mediaPlayer != null && mediaPlayer.isPrepared();
    }

    public IWaynePlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceTexture(surfaceTexture);
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.releaseAsync();
            mediaPlayer = null;
        }
    }
}
