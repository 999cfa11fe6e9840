/*
 * Sizes the player view to fit its container at the video's aspect ratio, then sets the cover and
 * video URLs and either starts or pauses playback. onBindModel posts it on the container, and it
 * reads the container's measured size when it runs. The model's width, height, URLs, progress
 * flag, auto-play flag and seek position drive it, and it writes the model's playing flag.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.PostCoverVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerLayoutTask implements Runnable {
    public final ValmeDexPlayerComponent component;
    public final ValmeDexPlayerComponent.PlayerModel model;

    public PlayerLayoutTask(ValmeDexPlayerComponent component, ValmeDexPlayerComponent.PlayerModel model) {
        this.component = component;
        this.model = model;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, PlayerLayoutTask.class, "1")) {
            return;
        }

        ViewGroup mPlayerContainer;
        int containerWidth;
        int containerHeight;
        mPlayerContainer = this.component.mPlayerContainer;
        if (mPlayerContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerContainer");
            mPlayerContainer = null;
        }
        // Measured sizes stay zero until the container has been laid out, so the result depends on
        // this running after layout.
        containerWidth = mPlayerContainer.getMeasuredWidth();

        mPlayerContainer = this.component.mPlayerContainer;
        if (mPlayerContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerContainer");
            mPlayerContainer = null;
        }
        containerHeight = mPlayerContainer.getMeasuredHeight();

        int targetW = 0;
        int targetH = 0;
        // Fit the video into the container while keeping its aspect ratio
        if ((float) model.getWidth() / model.getHeight() < (float) containerWidth / containerHeight) {
            // The video is relatively taller than the container, so its height fills. A 1080x1920
            // video in a 1080x1080 container has 0.5625 < 1, giving height 1080 and width
            // 1080*1080/1920 = 607.
            targetH = containerHeight;
            targetW = model.getWidth() * containerHeight / model.getHeight();
        } else {
            // Equal or wider ratios land here and the width fills. A 1920x1080 video in a
            // 1080x1080 container gives width 1080 and height 1080*1080/1920 = 607, truncated by
            // integer division.
            targetW = containerWidth;
            targetH = model.getHeight() * containerWidth / model.getWidth();
        }

        FrameLayout mPlayerView = this.component.mPlayerView;
        if (mPlayerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            mPlayerView = null;
        }
        ViewGroup.LayoutParams lp = mPlayerView.getLayoutParams();
        // The same LayoutParams object is modified and then set back, which makes the view request
        // a new layout with the computed size.
        lp.width = targetW;
        lp.height = targetH;
        mPlayerView = this.component.mPlayerView;
        if (mPlayerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            mPlayerView = null;
        }
        mPlayerView.setLayoutParams(lp);
        PostCoverVideoView view = component.mPlayerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
            view = null;
        }
        view.setVideoUrl(model.coverUrl, model.videoUrl);

        if (model.listenProgress) {
            PostCoverVideoView playerViewRef = component.mPlayerView;
            if (playerViewRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerViewRef = null;
            }
            // A new progress listener is added each time this task runs, and it moves the seek bar
            // as playback advances.
            playerViewRef.addProgressChangeListener(new SeekBarProgressListener(component));
        }

        if (model.autoPlay) {
            PostCoverVideoView playerRef = component.mPlayerView;
            if (playerRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerRef = null;
            }
            // With auto-play on, the seek to the model's saved position follows the start call on
            // every run.
            playerRef.startPlayback();
            PostCoverVideoView playerViewFinal = component.mPlayerView;
            if (playerViewFinal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                playerViewFinal = null;
            }
            playerViewFinal.seekTo(model.seekPosition);
            // playing, as the toggle sets it, so a resume plays on (it was set false: a paused and
            // resumed page left the clip paused)
            this.model.setPlaying(true);
        } else {
            PostCoverVideoView pausedPlayer = component.mPlayerView;
            if (pausedPlayer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPlayerView");
                pausedPlayer = null;
            }
            // Without auto-play the video is paused, and the model records that it is not playing.
            pausedPlayer.pausePlayback();
            model.setPlaying(false);
        }
    }
}
