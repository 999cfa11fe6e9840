/*
 * Runs as the finish step after a live-photo item's cover is shown. If the item has a player view,
 * it hides the player surface when that surface is visible and then reinitialises the player. If
 * it has no player view, it only logs an error. The item is captured at construction and is read
 * only when run is called.
 */
package app.livephoto.preview;

import android.view.View;

import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.utility.KLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CoverFinishTask implements Runnable {
    public final LivePhotoSdkPlayerPreviewItem item;

    @Override
    public final void run() {
        View view;
        View view2;
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        Intrinsics.checkNotNullParameter(livePhotoSdkPlayerPreviewItem, "this$0");
        // Starts true, so a null anywhere in the chain below leaves the hide step skipped.
        boolean surfaceHidden = true;
        if (livePhotoSdkPlayerPreviewItem.playerView == null) {
            KLogger.error("LivePhotoSdkPlayerPreviewItem", "showCoverWithFinishAction finishAction: mVideoPlayerView is null");
        } else {
            KsAlbumVideoPlayerView ksAlbumVideoPlayerView = livePhotoSdkPlayerPreviewItem.playerView;
            // surfaceHidden stays true when the view or surface is missing or not VISIBLE.
            if (!(ksAlbumVideoPlayerView == null || (view2 = ksAlbumVideoPlayerView.getPlayerView()) == null || view2.getVisibility() != View.VISIBLE)) {
                surfaceHidden = false;
            }
            // Hide the player surface only while it is still visible
            if (!surfaceHidden) {
                KsAlbumVideoPlayerView ksAlbumVideoPlayerView2 = livePhotoSdkPlayerPreviewItem.playerView;
                if (!(ksAlbumVideoPlayerView2 == null || (view = ksAlbumVideoPlayerView2.getPlayerView()) == null)) {
                    // INVISIBLE, so the surface keeps its layout space.
                    view.setVisibility(View.INVISIBLE);
                }
                KLogger.info("LivePhotoSdkPlayerPreviewItem", "showCoverWithFinishAction finishAction: hide playerView");
            }
            // initPlayer runs whether or not the surface was hidden, but only on the branch where
            // playerView was non-null at the first check.
            livePhotoSdkPlayerPreviewItem.initPlayer();
        }
    }

    public CoverFinishTask(LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.item = livePhotoSdkPlayerPreviewItem;
    }
}
