// Stands in for the maker's mid-layer video player (KpMidPlayer), which no registry serves: the
// album's preview plays the item's file with the platform MediaPlayer on a TextureView, telling
// the controller's listeners of loading, play, pause, end and errors.
package midplayer;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;

import app.media.MediaItem;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class KpMidPlayerController extends VideoPlayerController {
    private MediaPlayer player;
    private TextureView textureView;
    private Surface surface;
    private boolean prepared;
    private boolean released;

    public KpMidPlayerController(KsAlbumVideoPlayerView view) {
        super(view);
    }

    @Override
    public synchronized void prepare() throws Exception {
        if (player != null || media == null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(media.getPath());
        mediaPlayer.setLooping(loop);
        mediaPlayer.setOnCompletionListener(mp -> {
            for (PlayerEventListener listener : listeners.values()) {
                listener.onEnd();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            for (PlayerEventListener listener : listeners.values()) {
                listener.onError("what=" + what + ", extra=" + extra);
            }
            return true;
        });
        mediaPlayer.prepare();
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        player = mediaPlayer;
        prepared = true;
        released = false;
    }

    @Override
    public View createView(ViewGroup parent) {
        textureView = new TextureView(parent.getContext());
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                if (player != null) {
                    player.setSurface(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (player != null) {
                    player.setSurface(null);
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        return textureView;
    }

    /** Opens the item off the main thread, then runs onUpdate (or onError) on the main thread. */
    @Override
    public Disposable subscribeLoad(MediaItem media, Runnable preInit, Runnable onUpdate,
            Consumer<? super Throwable> onError) {
        this.media = media;
        return Completable.fromAction(() -> {
                    if (preInit != null) {
                        preInit.run();
                    }
                    prepare();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    for (PlayerEventListener listener : listeners.values()) {
                        listener.onLoadedData();
                    }
                    if (onUpdate != null) {
                        onUpdate.run();
                    }
                }, onError::accept);
    }

    @Override
    public Disposable subscribePreload(MediaItem media, Runnable preInit, Runnable onUpdate,
            Consumer<? super Throwable> onError) {
        return subscribeLoad(media, preInit, onUpdate, onError);
    }

    @Override
    public void play() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            for (PlayerEventListener listener : listeners.values()) {
                listener.onPlay();
            }
        }
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            for (PlayerEventListener listener : listeners.values()) {
                listener.onPause();
            }
        }
    }

    @Override
    public void resume() {
        play();
    }

    @Override
    public void pauseView() {
        pause();
    }

    @Override
    public void seekTo(double second) {
        if (player != null && prepared) {
            player.seekTo((int) (second * 1000));
        }
    }

    @Override
    public void setLoop(boolean looping) {
        super.setLoop(looping);
        if (player != null) {
            player.setLooping(looping);
        }
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public boolean isReleased() {
        return player == null || released;
    }

    @Override
    public double getDuration() {
        return player != null && prepared ? player.getDuration() / 1000.0 : 0;
    }

    @Override
    public synchronized void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        released = true;
    }

    @Override
    public String getDebugInfo() {
        return player == null ? null : "MediaPlayer " + (media != null ? media.getPath() : "");
    }
}
