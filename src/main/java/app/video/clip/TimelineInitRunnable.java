/*
 * Scrolls the timeline to its initial position, then shifts the timeline content right through its
 * parent's left padding so its start lines up with the indicator.
 */
package app.video.clip;

import android.view.ViewParent;
import android.widget.FrameLayout;

import com.velbeno.utility.KLogger;

public final class TimelineInitRunnable implements Runnable {
    public final VideoCustomClipViewStub presenter;
    public TimelineInitRunnable(VideoCustomClipViewStub presenter) { this.presenter = presenter; }
    @Override
    public final void run() {
        VideoCustomClipViewStub stub = this.presenter;
        // Captured before setScrollX so that, whatever the scroll changes, the media's clip start
        // can be put back afterwards.
        long scrollBackup = stub.projectSource.getMedia().mClipStart;

        stub.viewBinder.getScrollView().setScrollX(stub.viewBinder.getTimeLineView().getInitScrollX());
        stub.isScrolling = false;

        // 恢复滚动前的 clipStart
        stub.projectSource.getMedia().mClipStart = scrollBackup;
        // Runs after clipStart is restored, so the bounds come from the saved start.
        stub.updateScrollBounds();

        // 通过左侧 padding 把时间线起点移到中点
        int timeLineViewX = VideoCustomClipViewStub.getViewHorizontalBounds(stub.viewBinder.getTimeLineView())[0];
        ViewParent parent = stub.viewBinder.getTimeLineContentView().getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) parent;
            int paddingLeft = frameLayout.getPaddingLeft();
            int paddingTop = frameLayout.getPaddingTop();
            int paddingRight = frameLayout.getPaddingRight();
            int paddingBottom = frameLayout.getPaddingBottom();
            // New left padding = old + indicatorLeftMargin - timeLineViewX - leftTime, truncated
            // to int; e.g. 0 + 540 - 40 - 20 gives 480. Nothing changes when the parent is not a
            // FrameLayout.
            frameLayout.setPadding((int) (paddingLeft + stub.indicatorLeftMargin - timeLineViewX - stub.leftTime),
                    paddingTop, paddingRight, paddingBottom);
        }

        KLogger.info("VideoCustomClipViewStub2", "initTimeLineStartToMid: mMidPix=" + stub.indicatorLeftMargin
                + " timeLineViewX=" + timeLineViewX + " mHandlerLeft=" + stub.leftTime);
        stub.viewBinder.getScrollView().invalidate();
    }
}
