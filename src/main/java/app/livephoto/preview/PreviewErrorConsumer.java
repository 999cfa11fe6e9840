/*
 * Error consumer for video preview: it lets the item handle the playback failure first, then logs
 * the throwable through ErrorLogger.
 */
package app.livephoto.preview;

import app.util3.ErrorLogger;

import com.velbeno.gifshow.album.widget.preview.VideoPreviewItem;

import io.reactivex.functions.Consumer;

public final class PreviewErrorConsumer implements Consumer {
    public final VideoPreviewItem item;

    public PreviewErrorConsumer(VideoPreviewItem videoPreviewItem) {
        this.item = videoPreviewItem;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.item.handlePlayError();
        ErrorLogger.logThrowable(th);
    }
}
