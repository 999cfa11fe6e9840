/*
 * Lets the layout be pulled down and springs it back. onInterceptTouchEvent records where a
 * gesture began and, on each move, asks the listener whether to take the gesture over. Once it
 * has, onTouchEvent moves the layout by the finger's vertical offset and animates it back to zero
 * on release or cancel. The two methods share the dragging flag and the down coordinates, so
 * interception must have seen the gesture's down event first.
 */
package com.kwai.widget.customer.mediapreview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A layout the user can drag down. Whether a gesture becomes a drag is asked of the drag
 * listener: the layout passes its own judgement (a mostly vertical move downwards past the touch
 * slop) and the listener answers.
 */
public class KwaiDraggedConstraintLayout extends ConstraintLayout {

    public interface OnDragListener {
        boolean canDrag(boolean z);

        boolean shouldIntercept(boolean z);
    }

    public OnDragListener onDragListener;
    public final int touchSlop;
    public float downX;
    public float downY;
    public boolean dragging;

    public KwaiDraggedConstraintLayout(Context context) {
        this(context, null);
    }

    public KwaiDraggedConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Without a listener the layout never intercepts, and touches reach its children as in a
        // plain ConstraintLayout.
        if (onDragListener == null) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are kept because the layout's own translation would shift
                // view-relative ones while it moves under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // With a slop of 8: dy 20 and dx 5 give true; dy 20 and dx 30, or dy -20, give
                // false.
                boolean downwards = dy > touchSlop && Math.abs(dy) > Math.abs(dx);
                if (onDragListener.shouldIntercept(downwards) || onDragListener.canDrag(downwards)) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Math.max keeps the layout from rising above its start, so a finger 50 px above
                // the down point gives 0.
                setTranslationY(Math.max(0F, event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                animate().translationY(0F).start();
                return true;
            default:
                return true;
        }
    }
}
