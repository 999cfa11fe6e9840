package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a page's content and turns a horizontal swipe across it into a page gesture: a swipe to
 * the right past a third of the width is "swiped back", one to the left "swiped away"; a shorter
 * one only starts and stops. Vertical moves and taps go to the content. The swipe is off while the
 * layout is disabled or while any reason given to setSwipeEnabled holds it off.
 */
public class SwipeLayout extends FrameLayout {

    /** Told of the swipes over the layout. */
    public interface OnSwipedListener {
        void onSwipedBack();

        void onSwipeStarted();

        void onSwipeStopped();

        void onSwipedAway();
    }

    private final int touchSlop;
    private OnSwipedListener onSwipedListener;
    private int disabledReasons;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipedListener(OnSwipedListener listener) {
        onSwipedListener = listener;
    }

    /** Lets the swipe work again, or holds it off, for the given reason (a bit number). */
    public void setSwipeEnabled(boolean enabled, int reason) {
        if (enabled) {
            disabledReasons &= ~(1 << reason);
        } else {
            disabledReasons |= 1 << reason;
        }
    }

    private boolean canSwipe() {
        return isEnabled() && disabledReasons == 0 && onSwipedListener != null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    swiping = true;
                    onSwipedListener.onSwipeStarted();
                }
                break;
            default:
                break;
        }
        return swiping || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swiping) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            float dx = event.getX() - downX;
            OnSwipedListener listener = onSwipedListener;
            if (listener == null) {
                return true;
            }
            if (action == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                listener.onSwipedBack();
            } else if (action == MotionEvent.ACTION_UP && -dx > getWidth() / 3f) {
                listener.onSwipedAway();
            } else {
                listener.onSwipeStopped();
            }
        }
        return true;
    }
}
