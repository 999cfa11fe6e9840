/*
 * Supplies the timeline with the thumbnail generator of the presenter's preview controller, looked
 * up on each call so it follows the current controller.
 */
package app.video.clip;

import com.kwai.video.norsatra2.ThumbnailGenerator;

import timeline.TimeLineGenerator;

public final class ThumbnailGeneratorProvider2 implements TimeLineGenerator.ThumbnailGeneratorProvider {
    public final VideoCustomClipViewStub presenter;
    public ThumbnailGeneratorProvider2(VideoCustomClipViewStub presenter) { this.presenter = presenter; }
    @Override
    public final ThumbnailGenerator provideThumbnailGenerator() {
        VideoCustomClipViewStub stub = this.presenter;
        // Null before a preview controller exists.
        return stub.previewController != null
                ? stub.previewController.getThumbnailGenerator() : null;
    }
}
