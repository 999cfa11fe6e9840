/*
 * Horizontal scroll strip that keeps its horizontal offset inside a configurable range and reports
 * drawing, scrolling and stopping to a single listener. A touch down records the offset and fires
 * onScrollStart. A touch up or cancel starts a 30 ms poll that compares getScrollX with the
 * previous sample until two samples match, then fires onScrollStop, so movement that continues
 * after release is still covered. onScrollChanged forwards each offset change, and onDraw lets the
 * listener paint over the content after normal drawing.
 */
package com.kwai.video_clip.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScroller extends HorizontalScrollView {

    /**
     * Scroll bounds in pixels; while both stay 0, which is the default, no clamping happens.
     */
    public int minScrollX = DragHandler.DEFAULT_VALUE;
    public int maxScrollX = DragHandler.DEFAULT_VALUE;

    public void setMaxScrollX(int maxScrollX) {
        this.maxScrollX = maxScrollX;
    }

    public void setMinScrollX(int minScrollX) {
        this.minScrollX = minScrollX;
    }

    /** The strip scrolls no further left than the left drag handle. */
    public void setLeftBound(int leftBound) {
        setMinScrollX(leftBound);
    }

    /** The strip scrolls no further right than the right drag handle. */
    public void setRightBound(int rightBound) {
        setMaxScrollX(rightBound);
    }

    public interface OnScrollListener {

        default void onDrawOverlay(Canvas canvas) {
        }

        default void onScrollStart() {
        }

        default void onScrolled(int l, int oldl) {
        }

        default void onScrollStop() {
        }

        default public void onDragProgress(float progress, float startX, float recentX, float moveTotalX) {
        }
    }

    public OnScrollListener listener;

    public CustomHorizontalScroller(Context context) {
        super(context);
    }

    public CustomHorizontalScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
            listener.onDrawOverlay(canvas);
        }
    }

    /**
     * This also builds the gesture detector that onTouchEvent feeds; before this call, touches go
     * only to the scroll view itself.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;

        gestureDetector = new GestureDetector(getContext(), new ActivityTagIcon(this));
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Example: with bounds 100 and 500, a requested 600 is passed on as 500 and a requested 40
        // as 100; the superclass applies the clamped value.
        if (!(minScrollX == 0 && maxScrollX == 0)) {
            if (scrollX < minScrollX) {
                scrollX = minScrollX;
            } else {
                if (scrollX > maxScrollX) {
                    scrollX = maxScrollX;
                }
            }
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int t, int t2, int t3, int t4) {
        super.onScrollChanged(t, t2, t3, t4);
        if (listener != null) {
            // Only the new and old horizontal offsets are passed on; the vertical ones are
            // dropped.
            listener.onScrolled(t, t3);
        }
    }

    /**
     * 是否在滚动停止的检查器
     */
    public Runnable scrollChecker = new Runnable() {

        @Override
        public void run() {
            // Each run takes one sample, and two equal consecutive samples 30 ms apart count as
            // stopped; otherwise the run schedules itself again.
            int lastPosition = lastScrollX;
            lastScrollX = getScrollX();
            if (lastPosition == lastScrollX) { // 如果最近两次滚动相等 停止了
                if (listener != null) {
                    listener.onScrollStop();
                }
            } else {
                Handler mHandler = getHandler();
                if (mHandler != null) {
                    mHandler.postDelayed(scrollChecker, 30L);
                }
            }
        }
    };

    /**
     * Holds -1 until the first touch down; scrollChecker reads and rewrites it.
     */
    public int lastScrollX = -1;
    public GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_DOWN:
                lastScrollX = getScrollX();
                // Removing a queued check stops a touch that arrives during movement from
                // producing a stop report in the middle of the new gesture.
                getHandler().removeCallbacks(scrollChecker);
                if (listener != null) {
                    listener.onScrollStart();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Polling starts only after release, because the view can keep moving once the
                // finger lifts.
                getHandler().postDelayed(scrollChecker, 30L);
                break;

        }
        return super.onTouchEvent(ev);
    }
}
