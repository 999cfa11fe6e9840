/*
 * Turns a fling gesture on a wheel view into repeated scroll steps. It calls a() on the wheel,
 * then schedules a WheelScrollTask carrying the vertical velocity on i, starting at once with a
 * fixed 5 ms delay between runs, and stores the result in j. Returning true consumes the fling.
 */
package wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import java.util.concurrent.TimeUnit;

import wheelscroll.WheelScrollTask;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView = this.wheelView;
        wheelView.a();
        wheelView.j = wheelView.i.scheduleWithFixedDelay(new WheelScrollTask(wheelView, velocityY), 0L, 5L, TimeUnit.MILLISECONDS);
        return true;
    }
}
