/*
 * Feeds every touch event to a GestureDetector and tracks the end of a long press on a live-photo
 * preview item. The detector always sees the event first; on ACTION_UP or ACTION_CANCEL the
 * listener ends any long press in progress through handleLongPressEnd and clears the item's
 * longPressing flag.
 */
package app.livephoto.preview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.startup2.LogOptFlag;

import com.velbeno.gifshow.album.widget.preview.LivePhotoSdkPlayerPreviewItem;
import com.velbeno.utility.KLogger;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    public final LivePhotoSdkPlayerPreviewItem item;

    public GestureTouchListener(GestureDetector gestureDetector, LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem) {
        this.gestureDetector = gestureDetector;
        this.item = livePhotoSdkPlayerPreviewItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = this.gestureDetector;
        LivePhotoSdkPlayerPreviewItem livePhotoSdkPlayerPreviewItem = this.item;
        // The detector is fed before the switch, so it also receives the up and cancel events that
        // end a gesture.
        gestureDetector.onTouchEvent(motionEvent);
        switch (motionEvent.getAction()) {
            // The flag is cleared on ACTION_UP or ACTION_CANCEL, and false is
            // returned; every other action returns true.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (LogOptFlag.logOptFlag != 0) {
                    KLogger.debug("LivePhotoSdkPlayerPreviewItem", "onTouch: event=ACTION_UP or ACTION_CANCEL, isLongPressing=" + livePhotoSdkPlayerPreviewItem.longPressing);
                }
                // handleLongPressEnd runs only while a long press is under way, and before the
                // flag is reset; resetting first would skip it.
                if (livePhotoSdkPlayerPreviewItem.longPressing) {
                    livePhotoSdkPlayerPreviewItem.handleLongPressEnd();
                }
                livePhotoSdkPlayerPreviewItem.longPressing = false;
                return false;
        }
        return true;
    }
}
