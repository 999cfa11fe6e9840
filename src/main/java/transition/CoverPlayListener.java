/*
 * Player event listener placed on a video cover by TransitionHelper; when playback starts it calls
 * releaseDelayed(500L) on the preview item it was built with and logs the event.
 */
package transition;

import app.previewmodel.PreviewItem;

import com.velbeno.gifshow.album.widget.preview.VideoPlayerController;
import com.velbeno.utility.KLogger;

public final class CoverPlayListener extends VideoPlayerController.PlayerEventListener {
    public final PreviewItem item;

    public CoverPlayListener(PreviewItem previewItem) {
        this.item = previewItem;
    }

    @Override
    public void onPlay() {
        this.item.releaseDelayed(500L);
        KLogger.f("TransitionHelper", "setVideoCoverVisibilityIfNeeded(): onPlay, showCover");
    }
}
