/*
 * Supplies the timeline with the preview player's thumbnail generator, reading previewController
 * on each call so a player created later is picked up; null while there is no player.
 */
package app.video.clip;

import com.kwai.video.norsatra2.ThumbnailGenerator;
import com.velbeno.gifshow.album.widget.preview.PreviewVideoPlayer;

import timeline.TimeLineGenerator;

public final class ThumbnailGeneratorProvider implements TimeLineGenerator.ThumbnailSource {
    public final VideoClipViewStub viewStub;

    public ThumbnailGeneratorProvider(VideoClipViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @Override
    public final ThumbnailGenerator provideThumbnailGenerator() {
        PreviewVideoPlayer previewVideoPlayer = this.viewStub.previewController;
        if (previewVideoPlayer != null) {
            return previewVideoPlayer.getThumbnailGenerator();
        }
        return null;
    }
}
