/*
 * Keeps horizontal gestures that start inside it away from a ValmeDexSideLayout ancestor, while
 * never intercepting anything itself, so children receive every event. On ACTION_DOWN it records
 * the touch point and asks its parent chain not to intercept. On ACTION_MOVE, once the horizontal
 * distance passes the touch slop and exceeds the vertical one, it repeats the request on the
 * nearest ValmeDexSideLayout. downX and downY carry the down point between these steps, so each
 * move is measured from the last down.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class ValmeDexSideLayoutTouchBlockLayout extends FrameLayout {
    /**
     * Scaled minimum travel before a move counts as a drag, read once from ViewConfiguration.
     */
    public final int touchSlop;
    public float downX;
    public float downY;

    public ValmeDexSideLayoutTouchBlockLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Only the nearest ValmeDexSideLayout ancestor is asked, and that request also passes further up.
     * Without such an ancestor, nothing happens.
     */
    private final void tryParentInterceptTouchEvent() {
        if (PatchProxy.applyVoid(this, ValmeDexSideLayoutTouchBlockLayout.class, "2")) {
            return;
        }
        for (ViewParent parent = getParent(); parent instanceof ViewGroup; parent = ((ViewGroup) parent).getParent()) {
            if (parent instanceof ValmeDexSideLayout) {
                ((ValmeDexSideLayout) parent).requestDisallowInterceptTouchEvent(true);
                return;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NotNull MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ValmeDexSideLayoutTouchBlockLayout.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != MotionEvent.ACTION_DOWN) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                float dx = motionEvent.getX() - this.downX;
                float dy = motionEvent.getY() - this.downY;
                // With a slop of 24 px, dx 30 and dy 10 asks the side layout; dx 30 and dy 40 does
                // not.
                if (Math.abs(dx) > this.touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    tryParentInterceptTouchEvent();
                }
            }
        } else {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            // Repeated on every down because ViewGroup clears the disallow flag when a new gesture
            // starts.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always false: this layout only raises requests and lets events pass through to its
        // children.
        return false;
    }

    @JvmOverloads
    public ValmeDexSideLayoutTouchBlockLayout(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexSideLayoutTouchBlockLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
