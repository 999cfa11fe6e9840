/*
 * Wraps the refresh layout so pulling can be switched off. While canRefresh is false, it neither
 * intercepts nor handles touch events, and nested pre-scroll and scroll callbacks never reach the
 * superclass. The flag starts true and can be flipped with setCanRefresh at any time. It is read
 * on every event, so a change takes effect on the next one.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class ValmeDexRefreshLayout extends KwaiRefreshLayout {
    /**
     * Set to true only after super returns, so during the superclass constructor it reads false.
     */
    public boolean canRefresh;

    @JvmOverloads
    public ValmeDexRefreshLayout(@NotNull Context context) {
        this(context, null);
    }

    public final boolean getCanRefresh() {
        return this.canRefresh;
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ValmeDexRefreshLayout.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Returning false lets children receive the whole gesture.
        if (!this.canRefresh) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onNestedPreScroll(@NotNull View target, int dx, int dy, @NotNull int[] consumed) {
        if (PatchProxy.isSupport(ValmeDexRefreshLayout.class) && PatchProxy.applyVoidFourRefs(target, Integer.valueOf(dx), Integer.valueOf(dy), consumed, this, ValmeDexRefreshLayout.class, "3")) {
            return;
        }
        // Leaving consumed untouched means nothing is taken before the child scrolls.
        if (!this.canRefresh) {
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public void onNestedScroll(@NotNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (PatchProxy.isSupport(ValmeDexRefreshLayout.class) && PatchProxy.applyVoid(new Object[]{target, Integer.valueOf(dxConsumed), Integer.valueOf(dyConsumed), Integer.valueOf(dxUnconsumed), Integer.valueOf(dyUnconsumed)}, this, ValmeDexRefreshLayout.class, "4")) {
            return;
        }
        // Scroll left over by the child is dropped rather than passed to the superclass.
        if (!this.canRefresh) {
            return;
        }
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ValmeDexRefreshLayout.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Returning false reports the event as unhandled, so it goes back up to the parent.
        if (!this.canRefresh) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    @JvmOverloads
    public ValmeDexRefreshLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.canRefresh = true;
    }
}
