/*
 * Refresh layout that lets horizontal drags pass to its children instead of starting a refresh
 * gesture. On ACTION_DOWN it records where the touch started. On each ACTION_MOVE it adds a lazily
 * built threshold to the horizontal travel and compares the sum with the vertical travel. When the
 * horizontal side is larger it declines to intercept; otherwise the base layout decides.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.TouchThresholdProvider;

public final class HorizontalConflictRefreshLayout extends KwaiRefreshLayout {
    public static final int STABILITY = 0;
    /**
     * Touch-down coordinates, kept between events so that each later move measures its travel from
     * them.
     */
    public float downX;
    public float downY;
    @NotNull
    public final Lazy thresholdLazy;

    public HorizontalConflictRefreshLayout(@NotNull Context context) {
        this(context, (AttributeSet) null);
    }

    public HorizontalConflictRefreshLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        // The threshold is produced by TouchThresholdProvider from the context on first use, then
        // cached by the Lazy.
        this.thresholdLazy = LazyKt.lazy(new TouchThresholdProvider(context));
    }

    public final double getThresholdY() {
        Object apply = PatchProxy.apply(this, HorizontalConflictRefreshLayout.class, "1");
        // A value from PatchProxy, if any, replaces the lazy one; either way it must be a Number.
        return ((Number) (apply == PatchProxyResult.class ? this.thresholdLazy.getValue() : apply)).doubleValue();
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, HorizontalConflictRefreshLayout.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        Integer valueOf = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (valueOf == null || valueOf.intValue() != MotionEvent.ACTION_DOWN) {
            if (valueOf != null && valueOf.intValue() == MotionEvent.ACTION_MOVE) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // The threshold biases the decision toward the children. For example, a threshold
                // of 10 with dx 5 and dy 12 gives 15 > 12, so the layout does not intercept. Only
                // when dy exceeds dx plus the threshold does the base layout get the move.
                double abs = Math.abs(x - this.downX) + getThresholdY();
                float abs2 = Math.abs(y - this.downY);
                // Leave mostly horizontal moves to the children instead of refreshing.
                if (abs > abs2) {
                    return false;
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        }
        // ACTION_DOWN still reaches the base layout so it can track the gesture from its start.
        // Null events and actions other than DOWN and MOVE also fall through to it here.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
