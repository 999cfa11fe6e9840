/*
 * Receives playback events from a live-photo player controller and keeps the preview item's views
 * and flags in step with them. onPlay shows the surface, keeps the screen on and sets
 * hasPendingPlay and isLongPressing. The next onFrameRender fades the cover out and clears
 * hasPendingPlay. Unless reloadPending is set, onEnd brings the cover back, either faded or at
 * once, and then clears isLongPressing. onLoadedData starts a deferred play, and onError shows a
 * dialog and reports the message.
 */
package app.livephoto.preview;

import android.view.View;

import app.startup2.LogOptFlag;
import com.velbeno.gifshow.album.imageloader.CompatImageView;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.utility.KLogger;

import albumsdk.AlbumEventTracker;

import java.util.Objects;

import animation.NoopAnimatorListener;

import org.jetbrains.annotations.NotNull;

import ui.anim.ViewAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewEventListenerImpl extends VideoPlayerController.PlayerEventListener {
    public final LivePhotoSdkPlayerPreviewItem item;

    public PreviewEventListenerImpl(LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.item = livePhotoSdkPlayerPreviewItem;
    }

    @Override
    public final void onEnd() {
        // The screen may sleep again as soon as playback ends, before any cover handling.
        this.item.setKeepScreenOn(false);
        KLogger.info("LivePhotoSdkPlayerPreviewItem", "PreviewEventListener onEnd, isLongPressing=" + this.item.reloadPending + ", isEnterPlay=" + this.item.isLongPressing);
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        // When reloadPending is true the cover is left as it is; the gesture listener sets this
        // flag on long press, and nothing here clears it.
        if (!livePhotoSdkPlayerPreviewItem.reloadPending) {
            // onPlay sets isLongPressing, so after a play the cover fades back in; otherwise it
            // reappears at once.
            if (livePhotoSdkPlayerPreviewItem.isLongPressing) {
                livePhotoSdkPlayerPreviewItem.showCoverFade();
            } else {
                Objects.requireNonNull(livePhotoSdkPlayerPreviewItem);
                StringBuilder builder = new StringBuilder().append("showCoverImmediately, coverView=");
                KsAlbumVideoPlayerView ksAlbumVideoPlayerView = livePhotoSdkPlayerPreviewItem.playerView;
                builder.append(ksAlbumVideoPlayerView != null ? ksAlbumVideoPlayerView.getCoverView() : null);
                KLogger.info("LivePhotoSdkPlayerPreviewItem", builder.toString());
                KsAlbumVideoPlayerView ksAlbumVideoPlayerView2 = livePhotoSdkPlayerPreviewItem.playerView;
                CompatImageView coverView = ksAlbumVideoPlayerView2 != null ? ksAlbumVideoPlayerView2.getCoverView() : null;
                if (coverView != null) {
                    coverView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Cleared on every end, so a later end with no onPlay in between shows the cover
        // immediately.
        this.item.isLongPressing = false;
    }

    @Override
    public final void onError(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "errorMessage");
        // A player error also drops keep-screen-on, as onEnd and onPause do, and is reported with
        // a fresh Throwable to capture the call stack.
        this.item.showErrorDialog();
        this.item.setKeepScreenOn(false);
        KLogger.error("LivePhotoSdkPlayerPreviewItem", "PreviewEventListener onError: " + str);
        AlbumEventTracker.instance.getErrorReporter().logException("LivePhotoSdkPlayerPreviewItem", "PreviewEventListener onError: " + str, new Throwable(), 1);
    }

    @Override
    public final void onFrameRender(double d) {
        KsAlbumVideoPlayerView ksAlbumVideoPlayerView = this.item.getPlayerView();
        CompatImageView compatImageView = null;
        View view;
        boolean surfaceHidden = true;
        // surfaceHidden stays true when the view or surface is missing or not VISIBLE.
        if (!(ksAlbumVideoPlayerView == null || (view = ksAlbumVideoPlayerView.getPlayerView()) == null || view.getVisibility() != View.VISIBLE)) {
            surfaceHidden = false;
        }
        // Re-shows the surface on a rendered frame if something hid it, such as CoverFinishTask
        // setting it INVISIBLE.
        if (surfaceHidden) {
            KsAlbumVideoPlayerView ksAlbumVideoPlayerView2 = this.item.getPlayerView();
            View playerView = ksAlbumVideoPlayerView2 != null ? ksAlbumVideoPlayerView2.getPlayerView() : null;
            if (playerView != null) {
                playerView.setVisibility(View.VISIBLE);
            }
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "PreviewEventListener onFrameRender: v=" + d + ", isFirstFrameHideCover=" + this.item.hasPendingPlay);
        }
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        // Fade the cover out once the first frame after play has rendered
        if (livePhotoSdkPlayerPreviewItem.hasPendingPlay) {
            Objects.requireNonNull(livePhotoSdkPlayerPreviewItem);
            StringBuilder builder = new StringBuilder().append("hideCoverFade, coverView=");
            KsAlbumVideoPlayerView ksAlbumVideoPlayerView3 = livePhotoSdkPlayerPreviewItem.playerView;
            builder.append(ksAlbumVideoPlayerView3 != null ? ksAlbumVideoPlayerView3.getCoverView() : null);
            KLogger.info("LivePhotoSdkPlayerPreviewItem", builder.toString());
            KsAlbumVideoPlayerView ksAlbumVideoPlayerView4 = livePhotoSdkPlayerPreviewItem.playerView;
            if (ksAlbumVideoPlayerView4 != null) {
                compatImageView = ksAlbumVideoPlayerView4.getCoverView();
            }
            ViewAnimator.fadeTo(compatImageView, false, 500, 1.0f, new NoopAnimatorListener());
            // Cleared here so only the first frame after each onPlay triggers the fade.
            this.item.hasPendingPlay = false;
        }
    }

    @Override
    public final void onLoadedData() {
        // Sets playerStatus to 2 before any deferred play starts.
        this.item.playerStatus = 2;
        KLogger.info("LivePhotoSdkPlayerPreviewItem", "PreviewEventListener onLoadedData, mNeedPlayAfterInit=" + this.item.needPlayAfterInit);
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        // needPlayAfterInit holds a play request until data is loaded; it is cleared after one
        // use, even when the player view is null and the play is skipped.
        if (livePhotoSdkPlayerPreviewItem.needPlayAfterInit) {
            KsAlbumVideoPlayerView playerView = livePhotoSdkPlayerPreviewItem.getPlayerView();
            if (playerView != null) {
                playerView.play();
            }
            this.item.needPlayAfterInit = false;
        }
    }

    @Override
    public final void onPause() {
        // Pausing only releases keep-screen-on; the cover and the item's flags are left unchanged.
        this.item.setKeepScreenOn(false);
    }

    @Override
    public final void onPlay() {
        KsAlbumVideoPlayerView playerView = this.item.getPlayerView();
        View view;
        boolean surfaceVisible = false;
        // Here the flag means the surface is VISIBLE, the opposite sense from onFrameRender.
        if (!(playerView == null || (view = playerView.getPlayerView()) == null || view.getVisibility() != View.VISIBLE)) {
            surfaceVisible = true;
        }
        if (!surfaceVisible) {
            KsAlbumVideoPlayerView playerView2 = this.item.getPlayerView();
            View playerView3 = playerView2 != null ? playerView2.getPlayerView() : null;
            if (playerView3 != null) {
                playerView3.setVisibility(View.VISIBLE);
            }
        }
        // Keep-screen-on is held from play until a pause, end or error clears it.
        this.item.setKeepScreenOn(true);
        KLogger.info("LivePhotoSdkPlayerPreviewItem", "PreviewEventListener onPlay");
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        // hasPendingPlay arms the cover fade in onFrameRender; isLongPressing tells onEnd to fade
        // the cover back rather than show it at once.
        livePhotoSdkPlayerPreviewItem.hasPendingPlay = true;
        livePhotoSdkPlayerPreviewItem.isLongPressing = true;
    }
}
