package com.velbeno.gifshow.album.widget.preview;

import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import app.media.MediaItem;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Plays an album item's video in a KsAlbumVideoPlayerView: makes the view the video is drawn on,
 * loads the item and tells the listeners, each registered under a key, of playback events.
 */
public abstract class VideoPlayerController {

    /** Told of playback events; each has a default that does nothing. */
    public abstract static class PlayerEventListener {
        public void onLoadedData() {
        }

        public void onPlay() {
        }

        public void onPause() {
        }

        public void onTimeUpdate(double second) {
        }

        public void onFrameRender(double pts) {
        }

        public void onEnd() {
        }

        public void onError(String message) {
        }
    }

    public final KsAlbumVideoPlayerView playerView;
    /** The item this controller plays, when it was made for one. */
    public MediaItem media;
    public boolean loop;
    protected final Map<String, PlayerEventListener> listeners = new LinkedHashMap<>();

    public VideoPlayerController(KsAlbumVideoPlayerView view) {
        this.playerView = view;
    }

    /** The controller that plays the item in the view. */
    public static VideoPlayerController create(KsAlbumVideoPlayerView view, MediaItem media) {
        SdkVideoPlayerController controller = new SdkVideoPlayerController(view);
        controller.media = media;
        return controller;
    }

    /** Registers the listener under the key, replacing the one there; null removes it. */
    public void addEventListener(String key, PlayerEventListener listener) {
        if (listener == null) {
            listeners.remove(key);
        } else {
            listeners.put(key, listener);
        }
    }

    /** Pauses playback and puts the listener under the key (null removes the key's listener). */
    public void stopPlayback(String key, PlayerEventListener listener) {
        pause();
        addEventListener(key, listener);
    }

    public abstract void prepare() throws Exception;

    /** Makes the view the video is drawn on, inside the parent. */
    public abstract View createView(ViewGroup parent);

    public abstract Disposable subscribeLoad(MediaItem media, Runnable preInit, Runnable onUpdate,
            Consumer<? super Throwable> onError);

    public abstract Disposable subscribePreload(MediaItem media, Runnable preInit, Runnable onUpdate,
            Consumer<? super Throwable> onError);

    public abstract void play();

    public abstract void pause();

    public abstract void resume();

    public abstract void pauseView();

    public abstract void seekTo(double second);

    /** Whether playback starts again at the end; subclasses pass it on to their player. */
    public void setLoop(boolean looping) {
        this.loop = looping;
    }

    public abstract boolean isPlaying();

    public abstract boolean isReleased();

    /** Length in seconds. */
    public abstract double getDuration();

    public abstract void release();

    public abstract String getDebugInfo();
}
