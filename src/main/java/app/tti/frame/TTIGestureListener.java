/*
 * Records gestures from a GestureDetector into TTIData as touch events stamped with SystemClock
 * uptime: a single tap as 1, a long press as 2 and a scroll as 3; down, show-press and fling
 * record nothing.
 */
package app.tti.frame;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.kwai.performance.fluency.tti.monitor.TTIData;

import org.jetbrains.annotations.Nullable;

import app.tti.TTIDataKt;

/**
 * 监听用户的点击、滑动和长按事件并记录到 TTIData
 */
public final class TTIGestureListener implements GestureDetector.OnGestureListener {

    public final TTIData data;

    public TTIGestureListener(TTIData data) {
        this.data = data;
    }

    @Override
    public boolean onDown(@Nullable MotionEvent e) {
        // Each boolean callback returns false, which reports the gesture as not consumed.
        return false;
    }

    @Override
    public void onShowPress(@Nullable MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(@Nullable MotionEvent e) {
        TTIDataKt.addTouchEvent(data, 1, SystemClock.uptimeMillis());
        return false;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float distanceX, float distanceY) {
        // GestureDetector calls onScroll for each move during a drag, so one scroll can add many
        // type 3 events.
        TTIDataKt.addTouchEvent(data, 3, SystemClock.uptimeMillis());
        return false;
    }

    @Override
    public void onLongPress(@Nullable MotionEvent e) {
        TTIDataKt.addTouchEvent(data, 2, SystemClock.uptimeMillis());
    }

    @Override
    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
