/*
 * Prepares a live-photo item's player. On the item's first pass it resets the shared video player
 * helper. It then re-inits a released player view, turns looping off and attaches
 * PreviewEventListenerImpl to the controller, so playback events reach the item. Nothing happens
 * when the item has no preview state. Failures in the player setup are logged and reported, not
 * thrown.
 */
package app.livephoto.preview;

import app.util3.ErrorLogger;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.utility.KLogger;

import album2.VideoPlayerHelper;

import albumsdk.AlbumEventTracker;

import app.preview.PreviewState;

import kotlin.jvm.internal.Intrinsics;

public final class LivePhotoInitTask implements Runnable {
    public final LivePhotoSdkPlayerPreviewItem item;

    @Override
    public final void run() {
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        Intrinsics.checkNotNullParameter(livePhotoSdkPlayerPreviewItem, "this$0");
        PreviewState previewState = livePhotoSdkPlayerPreviewItem.holder;
        VideoPlayerController videoPlayerController = null;
        if (previewState != null) {
            // One-time player helper setup for this item
            if (!previewState.initialized) {
                VideoPlayerHelper videoPlayerHelper = AlbumEventTracker.instance.getVideoPlayer();
                videoPlayerHelper.releasePlayer();
                videoPlayerHelper.preparePlayer();
                previewState.initialized = true;
            }
            try {
                KsAlbumVideoPlayerView ksAlbumVideoPlayerView = livePhotoSdkPlayerPreviewItem.playerView;
                if (ksAlbumVideoPlayerView != null && ksAlbumVideoPlayerView.isReleased()) {
                    KLogger.info("LivePhotoSdkPlayerPreviewItem", "initVideoSDKPlayerView: player is released, re init");
                    KsAlbumVideoPlayerView ksAlbumVideoPlayerView2 = livePhotoSdkPlayerPreviewItem.playerView;
                    if (ksAlbumVideoPlayerView2 != null) {
                        ksAlbumVideoPlayerView2.init();
                    }
                }
                KsAlbumVideoPlayerView ksAlbumVideoPlayerView3 = livePhotoSdkPlayerPreviewItem.playerView;
                if (ksAlbumVideoPlayerView3 != null) {
                    // Looping is forced off here, whereas PlayerInitTask takes the loop setting
                    // from its item.
                    ksAlbumVideoPlayerView3.setLoop(false);
                }
                KsAlbumVideoPlayerView ksAlbumVideoPlayerView4 = livePhotoSdkPlayerPreviewItem.playerView;
                if (ksAlbumVideoPlayerView4 != null) {
                    videoPlayerController = ksAlbumVideoPlayerView4.getPlayerController();
                }
                // Without a controller no playback events can be received, so this is logged and
                // reported with a fresh Throwable for a stack trace, and setup stops.
                if (videoPlayerController == null) {
                    KLogger.error("LivePhotoSdkPlayerPreviewItem", "playerController is null");
                    AlbumEventTracker.instance.getErrorReporter().logException("LivePhotoSdkPlayerPreviewItem", "playerController is null", new Throwable(), 1);
                    return;
                }
                // Registered under the key LivePhotoSdkPlayerPreviewItem; each run attaches a new
                // listener instance for that same key.
                videoPlayerController.addEventListener("LivePhotoSdkPlayerPreviewItem", new PreviewEventListenerImpl(livePhotoSdkPlayerPreviewItem));
            } catch (Exception e) {
                KLogger.error("LivePhotoSdkPlayerPreviewItem", "initVideoSDKPlayerView error", e);
                AlbumEventTracker.instance.getErrorReporter().logException("LivePhotoSdkPlayerPreviewItem", "initVideoSDKPlayerView error", e, 1);
            }
        }
    }

    public LivePhotoInitTask(LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.item = livePhotoSdkPlayerPreviewItem;
    }
}
