/*
 * Runs refreshPreviewItem on the held item and contains any Exception it throws, logging it
 * locally and to the tracker's error reporter rather than letting it reach the caller of run.
 */
package app.livephoto.preview;

import com.velbeno.gifshow.album.widget.preview.MediaPreviewExtensionBaseItem;
import com.velbeno.utility.KLogger;

import albumsdk.AlbumEventTracker;

public final class RefreshRunnable implements Runnable {
    public final MediaPreviewExtensionBaseItem item;

    public RefreshRunnable(MediaPreviewExtensionBaseItem mediaPreviewExtensionBaseItem) {
        this.item = mediaPreviewExtensionBaseItem;
    }

    @Override
    public final void run() {
        MediaPreviewExtensionBaseItem mediaPreviewExtensionBaseItem = this.item;
        try {
            mediaPreviewExtensionBaseItem.refreshPreviewItem();
        } catch (Exception e) {
            KLogger.errorWithThrowable("MediaPreviewExtensionBaseItem", "refreshRunnable error", e);
            // Only Exception subclasses are caught; Errors still propagate.
            AlbumEventTracker.instance.getErrorReporter().logException("MediaPreviewExtensionBaseItem", "refreshRunnable error", e, 1);
        }
    }
}
