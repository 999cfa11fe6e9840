/*
 * Extends the logging view pager with three touch behaviours. When the swipe switch is off, it
 * neither intercepts nor handles touches. It records, per gesture, whether the first move was more
 * horizontal or vertical, and isRefreshing reads that back. On the first or last page, it fires
 * swipe-out callbacks when a drag ends more than 200 px past its start. dispatchTouchEvent sees
 * every event first and sets the direction state, onInterceptTouchEvent stores the down x, and
 * onTouchEvent compares the lifting x with it.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.log.widget.CommonLogViewPager;
import com.velbeno.gifshow.osbug.IgnorableOSBugException;

import refresh.Refreshable;

public class ValmeDexViewPager extends CommonLogViewPager implements Refreshable {

    /**
     * Down point of the current gesture, set in dispatchTouchEvent and used once to pick the
     * direction.
     */
    public float downX;
    public float downY;
    public boolean directionDecided;
    public boolean swipeEnabled;
    /**
     * Down x seen by onInterceptTouchEvent; onTouchEvent measures swipe-out distance from it and
     * zeroes it on middle pages.
     */
    public float interceptDownX;
    public SwipeOutListener swipeOutListener;
    /**
     * Starts false. It becomes true when a gesture's first move is at least as vertical as
     * horizontal, or when a gesture ends, and false when that first move is mostly horizontal.
     */
    public boolean interceptAllowed;

    @Override
    public boolean isRefreshing() {
        return interceptAllowed;
    }

    public interface SwipeOutListener {
        void onSwipeOutNext();

        void onSwipeOutPrevious();

    }

    public void setOnSwipeOutListener(SwipeOutListener swipeOutListener) {
        this.swipeOutListener = swipeOutListener;
    }

    public ValmeDexViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.applyVoidTwoRefs(context, attrs, this, ValmeDexViewPager.class, "2")) {
            return;
        }
        swipeEnabled = true;
    }

    public ValmeDexViewPager(Context context) {
        super(context);
        if (PatchProxy.applyVoidOneRefs(context, this, ValmeDexViewPager.class, "1")) {
            return;
        }
        swipeEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Object result = PatchProxy.applyOneRefs(ev, this, ValmeDexViewPager.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (!swipeEnabled) {
            return false;
        }
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            interceptDownX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Object result = PatchProxy.applyOneRefs(ev, this, ValmeDexViewPager.class, "7");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                directionDecided = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 只在每次手势的第一次移动时判断滑动方向
                if (!directionDecided) {
                    float moveX = ev.getX() - downX;
                    float moveY = ev.getY() - downY;
                    // Example: a move of 30 px right and 10 px down counts as horizontal; equal
                    // distances count as vertical.
                    if (Math.abs(moveX) > Math.abs(moveY)) {
                        interceptAllowed = false;
                    } else {
                        interceptAllowed = true;
                    }
                    directionDecided = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Each gesture end clears the decision so the next gesture decides again.
            case MotionEvent.ACTION_UP:
                directionDecided = false;
                interceptAllowed = true;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object result = PatchProxy.applyOneRefs(ev, this, ValmeDexViewPager.class, "6");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (!swipeEnabled) {
            return false;
        }
        // Swipe-out is checked only on page 0 and page getCount() - 1. On every other page the recorded
        // down position is cleared.
        if (getAdapter() == null || (getCurrentItem() != 0 && getCurrentItem() != getAdapter().getCount() - 1)) {
            interceptDownX = 0;
        } else {
            int action = ev.getAction();
            float x = ev.getX();
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    // Example: on page 0, down at 100 and up at 350 is a 250 px move, over 200, so
                    // the previous swipe-out fires. With a single page, both checks can fire on
                    // one lift.
                    if (getCurrentItem() == 0 && (x - interceptDownX) > 200
                            && !PatchProxy.applyVoid(this, ValmeDexViewPager.class, "3")) {
                        if (swipeOutListener != null) {
                            swipeOutListener.onSwipeOutPrevious();
                        }
                    }
                    // Example: on the last page, down at 500 and up at 250 gives 250 < 300, so the
                    // next swipe-out fires.
                    if (getCurrentItem() == getAdapter().getCount() - 1 && (x < (interceptDownX - 200))
                            && !PatchProxy.applyVoid(this, ValmeDexViewPager.class, "4")) {
                        if (swipeOutListener != null) {
                            swipeOutListener.onSwipeOutNext();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // An IllegalArgumentException from the base handler goes to ignoreOrThrowIt; if that
        // returns, the event is reported as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            IgnorableOSBugException.ignoreOrThrowIt(getClass().getName(), e);
        }
        return false;
    }

}
