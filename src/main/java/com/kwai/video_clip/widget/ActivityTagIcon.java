package com.kwai.video_clip.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The scroller's gesture listener: reports a finger drag across the strip to the scroller's
 * listener as progress (the distance moved over the scroller's width), start x, current x and
 * distance moved, all in screen px.
 */
public class ActivityTagIcon extends GestureDetector.SimpleOnGestureListener {
    public final CustomHorizontalScroller scroller;

    public ActivityTagIcon(CustomHorizontalScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        CustomHorizontalScroller.OnScrollListener listener = scroller.listener;
        if (listener != null && e1 != null) {
            float moveTotalX = e2.getRawX() - e1.getRawX();
            listener.onDragProgress(moveTotalX / Math.max(1, scroller.getWidth()), e1.getRawX(), e2.getRawX(), moveTotalX);
        }
        return false;
    }
}
