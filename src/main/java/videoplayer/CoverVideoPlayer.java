package videoplayer;

import android.graphics.SurfaceTexture;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.IMediaPlayer;
import com.kwai.video.player.mid.manifest.RepInterface;
import com.kwai.video.wayne.player.builder.WayneBuildData;
import com.kwai.video.wayne.player.listeners.OnProgressChangeListener;
import com.kwai.video.wayne.player.logreport.DataReporter;
import com.kwai.video.wayne.player.main.IMediaPlayerApi;
import com.kwai.video.wayne.player.main.IWaynePlayer;
import com.kwai.video.wayne.player.main.WaynePlayerFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays one cover video url on a surface texture. {@link #create()} builds the underlying player
 * with the builder's settings and listeners and starts preparing it; {@link #release()} drops it,
 * after which {@link #isCreated()} is false until it is created again.
 */
public class CoverVideoPlayer {
    private final CoverVideoPlayerBuilder builder;
    private IWaynePlayer mediaPlayer;
    private SurfaceTexture surfaceTexture;
    private String manifest;
    /** The chosen representation; -100 is automatic selection. */
    private int representationId;
    private final Map<IMediaPlayer.OnFirstFrameRenderingStartListener, IMediaPlayer.OnInfoListener> firstFrameListeners =
            new HashMap<>();

    CoverVideoPlayer(CoverVideoPlayerBuilder builder) {
        this.builder = builder;
        this.manifest = builder.manifest;
        this.representationId = builder.representationId;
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
        if (representationId != -100) {
            player.setRepresentation(representationId);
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
        firstFrameListeners.clear();
    }

    public void seekTo(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /** Stops playback and drops the player. */
    public void destroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        release();
    }

    public IMediaPlayerApi getMediaPlayerApi() {
        return mediaPlayer;
    }

    public void setManifest(String manifest) {
        this.manifest = manifest;
    }

    public String getManifest() {
        return manifest;
    }

    /** The representations the player offers; the engine here plays the one url it was given and lists none. */
    public List<RepInterface> getRepresentations() {
        return new ArrayList<>();
    }

    public Integer getCurrentRepresentationId() {
        return mediaPlayer != null ? Integer.valueOf(mediaPlayer.getUserRepresentationId()) : Integer.valueOf(representationId);
    }

    /** The id the player was built with, or null for automatic selection. */
    public Integer getDefaultRepresentationId() {
        return builder.representationId != -100 ? Integer.valueOf(builder.representationId) : null;
    }

    /** Records the id without asking the player to switch. */
    public void setRepresentationId(Integer id) {
        representationId = id != null ? id.intValue() : -100;
    }

    public void switchRepresentation(Integer id) {
        setRepresentationId(id);
        if (mediaPlayer != null && id != null) {
            mediaPlayer.setRepresentation(id.intValue());
        }
    }

    public void addOnProgressChangeListener(OnProgressChangeListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.addOnProgressChangeListener(listener);
        }
    }

    public void removeOnProgressChangeListener(OnProgressChangeListener listener) {
        if (mediaPlayer != null) {
            mediaPlayer.removeOnProgressChangeListener(listener);
        }
    }

    public void addDataReporter(DataReporter reporter) {
        if (mediaPlayer != null) {
            mediaPlayer.addDataReporter(reporter);
        }
    }

    public void removeDataReporter(DataReporter reporter) {
        if (mediaPlayer != null) {
            mediaPlayer.removeDataReporter(reporter);
        }
    }

    public void addAwesomeCacheCallback(AwesomeCacheCallback callback) {
        if (mediaPlayer != null) {
            mediaPlayer.addAwesomeCallBack(callback);
        }
    }

    /** Called when the player reports that the first video frame was rendered. */
    public void addOnFirstFrameRenderingStartListener(IMediaPlayer.OnFirstFrameRenderingStartListener listener) {
        if (mediaPlayer == null || firstFrameListeners.containsKey(listener)) {
            return;
        }
        IMediaPlayer.OnInfoListener infoListener = (mp, what, extra) -> {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                listener.onFirstFrameRenderingStart(mp, what, extra);
            }
            return false;
        };
        firstFrameListeners.put(listener, infoListener);
        mediaPlayer.addOnInfoListener(infoListener);
    }

    public void removeOnFirstFrameRenderingStartListener(IMediaPlayer.OnFirstFrameRenderingStartListener listener) {
        IMediaPlayer.OnInfoListener infoListener = firstFrameListeners.remove(listener);
        if (infoListener != null && mediaPlayer != null) {
            mediaPlayer.removeOnInfoListener(infoListener);
        }
    }
}
