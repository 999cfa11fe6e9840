/*
 * Turns touch gestures on a live-photo preview into player and host actions. A long press rewinds
 * and starts playback. A confirmed single tap goes to the preview's binder along with the item's
 * state. Down and tap-up events are only logged. Each handler works on fields of the shared
 * preview item, and debug logging runs only while the global log flag is non-zero.
 */
package app.livephoto.preview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.startup2.LogOptFlag;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;
import com.velbeno.utility.KLogger;

import app.preview.PreviewState;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public final class LivePhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LivePhotoSdkPlayerPreviewItem item;

    public LivePhotoGestureListener(LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.item = livePhotoSdkPlayerPreviewItem;
    }

    @Override
    public final boolean onDown(@Nullable MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "onDown: event=ACTION_DOWN");
        }
        return true;
    }

    @Override
    public final void onLongPress(@Nullable MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "onLongPress: event=LONG_PRESS");
        }
        // Set before playback changes; PreviewEventListenerImpl.onEnd skips its cover handling
        // while this flag is true.
        this.item.reloadPending = true;
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        Objects.requireNonNull(livePhotoSdkPlayerPreviewItem);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "handleLongPressStart CALLED");
        }
        KsAlbumVideoPlayerView ksAlbumVideoPlayerView = livePhotoSdkPlayerPreviewItem.playerView;
        // Restart from the beginning unless playback is already running
        if (ksAlbumVideoPlayerView == null || !ksAlbumVideoPlayerView.isPlaying()) {
            KsAlbumVideoPlayerView ksAlbumVideoPlayerView2 = livePhotoSdkPlayerPreviewItem.playerView;
            if (ksAlbumVideoPlayerView2 != null) {
                // Rewinds to position 0 so each long press replays from the start.
                ksAlbumVideoPlayerView2.seekTo(0.0d);
            }
            KsAlbumVideoPlayerView ksAlbumVideoPlayerView3 = livePhotoSdkPlayerPreviewItem.playerView;
            if (ksAlbumVideoPlayerView3 != null) {
                ksAlbumVideoPlayerView3.play();
                return;
            }
            return;
        }
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "handleLongPressStart: isPlaying, ignore event");
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(@Nullable MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "onSingleTapConfirmed: event=ACTION_SINGLE_TAP");
        }
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        Objects.requireNonNull(livePhotoSdkPlayerPreviewItem);
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "handleSingleTap");
        }
        PreviewState previewState = livePhotoSdkPlayerPreviewItem.holder;
        if (previewState != null) {
            IPreviewViewBinder binder = livePhotoSdkPlayerPreviewItem.getBinder();
            if (binder != null) {
                binder.onPreviewTap(previewState);
            }
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(@Nullable MotionEvent motionEvent) {
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "onSingleTapUp: event=ACTION_UP");
        }
        return true;
    }
}
