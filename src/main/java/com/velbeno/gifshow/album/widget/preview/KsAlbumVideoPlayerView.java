package com.velbeno.gifshow.album.widget.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.utility.KLogger;

import app.livephoto.preview.VideoPlayerClickListener;

/**
 * Shows an album video: the surface its controller draws on, under a cover image shown until the
 * video plays. init makes the player and its surface, release takes them down again. While
 * enablePlayerStatusChanged is set a tap toggles play and pause; while enablePlayerStatusShow is
 * set the cover comes back when playback pauses or ends. With auto play the video starts once
 * loaded.
 */
public class KsAlbumVideoPlayerView extends FrameLayout {

    private static final String TAG = "KsAlbumVideoPlayerView";
    private static final String STATUS_KEY = "KsAlbumVideoPlayerView";

    private final CompatImageView coverView;
    private View playerView;
    private VideoPlayerController playerController;
    private boolean released = true;
    private boolean autoPlay = true;
    private boolean playingBeforeHostPause;
    public boolean enablePlayerStatusChanged = true;
    public boolean enablePlayerStatusShow = true;

    public KsAlbumVideoPlayerView(Context context) {
        this(context, null);
    }

    public KsAlbumVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverView = new CompatImageView(context);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CompatImageView getCoverView() {
        return coverView;
    }

    /** The surface the video is drawn on, or null while the player is not made. */
    public View getPlayerView() {
        return playerView;
    }

    public VideoPlayerController getPlayerController() {
        return playerController;
    }

    public void setPlayerController(VideoPlayerController controller) {
        if (playerController != null && playerController != controller) {
            release();
        }
        playerController = controller;
    }

    /** Makes the player and puts its surface under the cover. */
    public void init() {
        VideoPlayerController controller = playerController;
        if (controller == null || !released) {
            return;
        }
        try {
            controller.prepare();
        } catch (Exception e) {
            KLogger.error(TAG, "prepare failed", e);
            return;
        }
        playerView = controller.createView(this);
        if (playerView != null && playerView.getParent() == null) {
            addView(playerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        released = false;
        controller.addEventListener(STATUS_KEY, new StatusListener());
        setOnClickListener(enablePlayerStatusChanged ? new VideoPlayerClickListener(this) : null);
    }

    public void release() {
        VideoPlayerController controller = playerController;
        if (controller != null) {
            controller.addEventListener(STATUS_KEY, null);
            controller.release();
        }
        if (playerView != null) {
            removeView(playerView);
            playerView = null;
        }
        released = true;
        coverView.setVisibility(VISIBLE);
    }

    public boolean isReleased() {
        return released;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        if (playerController != null) {
            playerController.setLoop(loop);
        }
    }

    public void setPlayerVisible(boolean visible) {
        if (playerView != null) {
            playerView.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public void play() {
        if (playerController != null && !released) {
            playerController.play();
        }
    }

    /** Makes the player if it has none yet (see init). */
    public void prepare() {
        init();
    }

    public void start() {
        play();
    }

    public void pause() {
        if (playerController != null && !released) {
            playerController.pause();
        }
    }

    public boolean isPlaying() {
        return playerController != null && !released && playerController.isPlaying();
    }

    public void seekTo(double second) {
        if (playerController != null && !released) {
            playerController.seekTo(second);
        }
    }

    /** The host page is back in front: playback goes on if it was going when the page left. */
    public void onHostResumed() {
        if (playingBeforeHostPause) {
            playingBeforeHostPause = false;
            play();
        }
    }

    /** The host page left the front: playback pauses until the page is back. */
    public void onHostPaused() {
        playingBeforeHostPause = isPlaying();
        pause();
    }

    private final class StatusListener extends VideoPlayerController.PlayerEventListener {
        @Override
        public void onLoadedData() {
            if (autoPlay) {
                play();
            }
        }

        @Override
        public void onPlay() {
            coverView.setVisibility(INVISIBLE);
        }

        @Override
        public void onPause() {
            if (enablePlayerStatusShow) {
                coverView.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onEnd() {
            if (enablePlayerStatusShow) {
                coverView.setVisibility(VISIBLE);
            }
        }
    }
}
