package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import swipe.SwipeConfig;

/**
 * Wraps a page's content and turns a horizontal swipe across it into a page gesture: a swipe to
 * the right past a third of the width is "swiped back", one to the left "swiped away"; a shorter
 * one only starts and stops. Vertical moves and taps go to the content. The swipe is off while the
 * layout is disabled or while any reason given to setSwipeEnabled holds it off.
 * With a SwipeConfig set, a drag goes instead to the config's handler for its direction, which
 * follows it move by move (e.g. drag-to-dismiss); setting the config to null turns that off.
 */
public class SwipeLayout extends FrameLayout {

    /** Told of the swipes over the layout. */
    public interface OnSwipedListener {
        void onSwipedBack();

        default void onSwipeStarted() {
        }

        default void onSwipeStopped() {
        }

        default void onSwipedAway() {
        }
    }

    private final int touchSlop;
    private OnSwipedListener onSwipedListener;
    private int disabledReasons;
    private float downX;
    private float downY;
    private boolean swiping;
    public SwipeConfig swipeConfig;
    private SwipeConfig.Handler dragHandler;
    private VelocityTracker velocityTracker;
    private float downRawX;
    private float downRawY;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeConfig(SwipeConfig config) {
        swipeConfig = config;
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

    /** The handler for the direction the drag took, or null (no config, none for it, or held off). */
    private SwipeConfig.Handler findDragHandler(float dx, float dy) {
        SwipeConfig config = swipeConfig;
        if (config == null || !isEnabled() || disabledReasons != 0) {
            return null;
        }
        int direction;
        if (Math.abs(dx) > Math.abs(dy)) {
            direction = dx > 0 ? SwipeConfig.RIGHT : SwipeConfig.LEFT;
        } else {
            direction = dy > 0 ? SwipeConfig.DOWN : SwipeConfig.UP;
        }
        SwipeConfig.Handler handler = config.handlers.get(direction);
        return handler != null && config.canStartSwipe() ? handler : null;
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (swipeConfig != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    dragHandler = null;
                    if (velocityTracker != null) {
                        velocityTracker.clear();
                    }
                    trackVelocity(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    trackVelocity(event);
                    float dx = event.getX() - downX;
                    float dy = event.getY() - downY;
                    if (dragHandler == null && Math.max(Math.abs(dx), Math.abs(dy)) > touchSlop) {
                        dragHandler = findDragHandler(dx, dy);
                    }
                    break;
                default:
                    break;
            }
            if (dragHandler != null) {
                return true;
            }
        }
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
        if (dragHandler != null) {
            trackVelocity(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                dragHandler.onDrag(event.getRawX() - downRawX, event.getRawY() - downRawY, event);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                ViewConfiguration configuration = ViewConfiguration.get(getContext());
                velocityTracker.computeCurrentVelocity(1000, configuration.getScaledMaximumFlingVelocity());
                float velocityX = velocityTracker.getXVelocity();
                float velocityY = velocityTracker.getYVelocity();
                boolean fastMove = Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= configuration.getScaledMinimumFlingVelocity();
                SwipeConfig.Handler handler = dragHandler;
                dragHandler = null;
                velocityTracker.recycle();
                velocityTracker = null;
                handler.onRelease(downRawX, downRawY, event, fastMove, velocityX, velocityY);
            }
            return true;
        }
        if (!swiping) {
            // A gesture that no child took comes here from its down on: it is followed as the
            // intercept follows one, so a swipe over a page's empty part swipes too.
            int action = event.getActionMasked();
            if (canSwipe() && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                onInterceptTouchEvent(event);
                return true;
            }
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
