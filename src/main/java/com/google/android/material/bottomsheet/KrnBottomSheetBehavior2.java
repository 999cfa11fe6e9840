package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import dr0.SlideLockInfo;

/**
 * The behavior of the slide-to-full-screen KRN sheet: it rests collapsed at its half-screen
 * (peek) height and expands to a top offset (setTopOffset); a drag down brings it back to that
 * height, where only a folded sheet does not stop (setFolded: a swipe closes it, as a folded sheet closes on a
 * swipe in KrnContainerUtils); a page can lock its dragging (setSlideLock).
 */
public class KrnBottomSheetBehavior2<V extends View> extends KrnBottomSheetBehavior<V> {
    public KrnBottomSheetBehavior2() {
        setFitToContents(false);
    }

    public KrnBottomSheetBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitToContents(false);
    }

    /** The expanded sheet's distance from the top of its container, in px. */
    public void setTopOffset(int offset) {
        setExpandedOffset(Math.max(0, offset));
    }

    public void setSlideLock(SlideLockInfo info) {
        setDraggable(info == null || !info.locked);
    }

    public void setFolded(boolean folded) {
        setSkipCollapsed(folded);
    }

    /** No rest at half the container's height: the link sets no such place (fitToContents off makes one). */
    @Override
    public boolean shouldSkipHalfExpandedStateWhenDragging() {
        return true;
    }

    /** A drag up opens the sheet full screen, as without that skip. */
    @Override
    public boolean shouldExpandOnUpwardDrag(long dragDurationMillis, float yPositionPercentage) {
        return true;
    }
}
