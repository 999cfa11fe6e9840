/*
 * Success callback for loading a live photo. When run it only writes a debug line naming the
 * item's preview, and only when the global log flag is non-zero; it changes no state.
 */
package app.livephoto.preview;

import app.startup2.LogOptFlag;
import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.utility.KLogger;
import kotlin.jvm.internal.Intrinsics;

public final class LivePhotoLoadedTask implements Runnable {
    public final LivePhotoSdkPlayerPreviewItem item;

    @Override
    public final void run() {
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        Intrinsics.checkNotNullParameter(livePhotoSdkPlayerPreviewItem, "this$0");
        if (LogOptFlag.logOptFlag != 0) {
            KLogger.debug("LivePhotoSdkPlayerPreviewItem", "initPlayer: preview=" + livePhotoSdkPlayerPreviewItem.getPreviewItem() + " loadLivePhoto success");
        }
    }

    public LivePhotoLoadedTask(LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.item = livePhotoSdkPlayerPreviewItem;
    }
}
