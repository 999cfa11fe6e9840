/*
 * Measures how fast the sheet is moving when a drag is released. Each touch event the behavior
 * intercepts or handles goes into a VelocityTracker before the base class acts on it. On finger up
 * or cancel, the vertical velocity is stored for getYVelocity and the tracker is dropped.
 * getYVelocity keeps that value until the next release.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The behavior the KRN bottom-sheet containers' sheet views are laid out with. */
public class KrnBottomSheetBehavior<V extends View> extends FixedBottomSheetBehavior<V> {
    public KrnBottomSheetBehavior() {
    }

    public KrnBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sheet's vertical velocity (px/s) when the last drag was released. */
    private float yVelocity;

    private VelocityTracker tracker;

    public float getYVelocity() {
        return yVelocity;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        track(event);
        return super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        track(event);
        return super.onTouchEvent(parent, child, event);
    }

    private void track(MotionEvent event) {
        int action = event.getActionMasked();
        // A new gesture starts clean, so leftover movements from a gesture that never ended with
        // up or cancel don't skew the result.
        if (action == MotionEvent.ACTION_DOWN && tracker != null) {
            tracker.clear();
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // 1000 makes the unit pixels per second; the tracker is then recycled and obtained
            // again on the next event.
            tracker.computeCurrentVelocity(1000);
            yVelocity = tracker.getYVelocity();
            tracker.recycle();
            tracker = null;
        }
    }
}
