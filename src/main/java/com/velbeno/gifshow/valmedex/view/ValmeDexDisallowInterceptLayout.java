/*
 * A FrameLayout that asks its parent chain not to intercept on every touch event it dispatches and
 * on every intercept check, then handles the event as a plain FrameLayout would. Touches that
 * reach it are therefore not taken over by ancestors that honor the request.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui.Marker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexDisallowInterceptLayout extends FrameLayout implements Marker {
    @JvmOverloads
    public ValmeDexDisallowInterceptLayout(@NotNull Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public ValmeDexDisallowInterceptLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ValmeDexDisallowInterceptLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ValmeDexDisallowInterceptLayout.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // The request is repeated on every event because a ViewGroup clears the disallow flag when
        // it dispatches ACTION_DOWN, which the parent does before this call.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(@Nullable MotionEvent motionEvent) {
        Object applyOneRefs = PatchProxy.applyOneRefs(motionEvent, this, ValmeDexDisallowInterceptLayout.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Requested again before FrameLayout decides whether to intercept; that decision is
        // returned unchanged.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(motionEvent);
    }
}
