/*
 * Toggles preview playback from the play button, using the button's selected state as the record
 * of whether playback is on, and reports each new state before starting or pausing.
 */
package app.video.clip;

import album.report.AlbumEventReporter;

import android.view.View;

public final class PlayToggleListener implements View.OnClickListener {
    public final VideoCustomClipViewStub presenter;
    public PlayToggleListener(VideoCustomClipViewStub presenter) { this.presenter = presenter; }


    @Override
    public final void onClick(View v) {
        VideoCustomClipViewStub stub = this.presenter;
        // Unselected means paused, so a click selects the button and resumes.
        if (!stub.viewBinder.getPlayButton().isSelected()) {
            stub.viewBinder.getPlayButton().setSelected(true);
            AlbumEventReporter.reportVideoPlayState(true);
            stub.resumePlayback();
        } else {
            stub.viewBinder.getPlayButton().setSelected(false);
            AlbumEventReporter.reportVideoPlayState(false);
            stub.pausePlayback();
        }
    }
}
