/*
 * Reacts to the select view scrolling: confirm and action stay disabled while it scrolls, the
 * selection is marked changed, and a stopped player is prepared and started.
 */
package app.video.clip;

import com.kwai.video_clip.widget.VideoSelectView;

public final class SelectViewListener implements VideoSelectView.ScrollListener {
    public final VideoClipViewStub viewStub;

    public SelectViewListener(VideoClipViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @Override
    public final void onScrollStateChanged(boolean scrolling) {
        VideoClipViewStub2 videoClipViewStub2 = this.viewStub;
        videoClipViewStub2.viewBinder.getConfirmView().setEnabled(!scrolling);
        videoClipViewStub2.viewBinder.getActionView().setEnabled(!scrolling);
        // isSelectionChanged reads this flag before comparing export positions.
        videoClipViewStub2.isSelectChanged = true;
        if (!videoClipViewStub2.viewBinder.getPlayerView().isPlaying()) {
            videoClipViewStub2.viewBinder.getPlayerView().prepare();
            videoClipViewStub2.viewBinder.getPlayerView().start();
        }
    }
}
