/*
 * Relays drag-handle events into the shared clip view stub. Each handle move seeks the player to
 * that handle, moves the center indicator there, pauses playback and narrows the scroll view's
 * bound on that side. The drag end re-centers the indicator, clamps the scroller and reports a
 * click event. The stub's leftTime and rightTime hold the handles' pixel offsets, and the shown
 * length is derived from their difference.
 */
package app.video.clip;

import android.view.View;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.video_clip.widget.DragHandler;
import com.velbeno.utility.KLogger;

import albumsdk.AlbumEventTracker;
import app.ui.scale.VibrationUtil;

public class VideoClipDragListener implements DragHandler.OnDragHandlerListener {
    /**
     * Stub whose fields and views every callback reads and writes; the listener keeps no state of
     * its own.
     */
    public final VideoCustomClipViewStub stub;

    public VideoClipDragListener(VideoCustomClipViewStub stub) {
        this.stub = stub;
    }

    @Override
    public void onRightMoved(double rightPx) {
        // Marks a drag so the stub's onTimeUpdate stops auto-scrolling and looping while the
        // handle moves. isScrolling is cleared because this move is not a user scroll.
        stub.isDragHandlerMoving = true;
        stub.isScrolling = false;

        KLogger.info("VideoCustomClipViewStub2", "seekRight: rightPx=" + rightPx);
        stub.viewBinder.getPlayerView().seekTo(VibrationUtil.scaleDown(rightPx));
        // Truncates the fractional pixel offset for the integer view calls below, e.g. 312.8
        // becomes 312.
        int pos = (int) rightPx;
        stub.moveCenterIndicatorToPos(stub.toScreenX(pos));
        stub.pausePlayback();

        stub.rightTime = rightPx;
        // Length shown is the span between the handles mapped by scaleDown. It uses the rightTime
        // just stored and the leftTime from the last left move or from onRangeInit.
        stub.updateSelectTime(VibrationUtil.scaleDown(rightPx - stub.leftTime));
        stub.viewBinder.getScrollView().setRightBound(pos);
    }

    @Override
    public void onLeftMoved(double leftPx) {
        stub.isDragHandlerMoving = true;
        stub.isScrolling = false;
        KLogger.info("VideoCustomClipViewStub2", "seekLeft: leftPx=" + leftPx);
        stub.viewBinder.getPlayerView().seekTo(VibrationUtil.scaleDown(leftPx));
        int pos = (int) leftPx;
        stub.moveCenterIndicatorToPos(stub.toScreenX(pos));
        stub.pausePlayback();

        stub.leftTime = leftPx;
        stub.updateSelectTime(VibrationUtil.scaleDown(stub.rightTime - leftPx));
        stub.viewBinder.getScrollView().setLeftBound(pos);
    }

    @Override
    public void onDragEnd(double position, boolean fromLeft) {
        stub.isDragHandlerMoving = false;
        stub.isScrolling = false;
        // Scrolls to the released handle, then clamps the scroller using the offsets the move
        // callbacks stored.
        stub.scrollToTime(position);
        stub.updateScrollBounds();
        if (fromLeft) {
            stub.leftTime = position;
            stub.viewBinder.getScrollView().setLeftBound((int) position);
        } else {
            stub.rightTime = position;
            stub.viewBinder.getScrollView().setRightBound((int) position);
        }
        stub.updateSelectTime(VibrationUtil.scaleDown(stub.rightTime - stub.leftTime));
        stub.centerIndicatorView();
        stub.viewBinder.getCenterIndicatorView().setVisibility(View.VISIBLE);
        ClientEvent.ClickEvent event = new ClientEvent.ClickEvent();
        event.elementPackage = new ClientEvent.ElementPackage();
        event.elementPackage.action2 = "FRAGMENT_LENGTH_PULL";
        AlbumEventTracker.instance.getLogger().reportClickEvent(event);
    }

    @Override
    public void onRangeInit(double firstPx, double secondPx) {
        // Seeds both handle offsets, so the first move computes its length against a real opposite
        // edge instead of 0.
        stub.leftTime = firstPx;
        stub.rightTime = secondPx;
        stub.isDragHandlerMoving = false;
        stub.isScrolling = false;
        stub.viewBinder.getScrollView().setLeftBound((int) (firstPx));
        stub.viewBinder.getScrollView().setRightBound((int) (secondPx));
        // Player starts at the left handle, the clip start.
        stub.viewBinder.getPlayerView().seekTo(VibrationUtil.scaleDown(firstPx));
    }
}
