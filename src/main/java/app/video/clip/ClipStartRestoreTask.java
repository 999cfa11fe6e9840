/*
 * Runnable posted by initPlayer that moves the scroller back to the thumbnail view's initial
 * position, then replays from the clip start.
 */
package app.video.clip;

public final class ClipStartRestoreTask implements Runnable {
    public final VideoClipViewStub viewStub;

    public ClipStartRestoreTask(VideoClipViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @Override
    public final void run() {
        VideoClipViewStub videoClipViewStub = this.viewStub;
        // keep the clip start across the scroll reset
        long clipStart = videoClipViewStub.projectSource.getVideoData().mClipStart;
        // If this scroll reaches the listener from initPlayer, onScrolled rewrites mClipStart from
        // the new x; the saved value is written back afterwards.
        videoClipViewStub.viewBinder.getScroller().setScrollX(videoClipViewStub.viewBinder.getThumbnailDrawerView().getInitScrollX());
        videoClipViewStub.userScrolling = false;
        videoClipViewStub.projectSource.getVideoData().mClipStart = clipStart;
        videoClipViewStub.updatePlayheadPosition(videoClipViewStub.projectSource.getVideoData().mClipStart);
        videoClipViewStub.seekAndPlay();
    }
}
