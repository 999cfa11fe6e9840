/*
 * A LinearLayout that, while its flag is set, takes every touch stream away from its children and
 * asks its parent not to intercept, so the whole gesture stays with this view.
 */
package com.velbeno.gifshow.valmedex.assets.feed.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.JvmOverloads;

public final class ValmeDexAssetItemLinearLayout extends LinearLayout {
    public boolean needInterceptTouchEvent;
    public float touchStartX;
    public float touchStartY;

    @JvmOverloads
    public ValmeDexAssetItemLinearLayout(Context context) {
        // Mask 6 sets both default bits, so the three-argument constructor gets null attrs and
        // defStyleAttr 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public ValmeDexAssetItemLinearLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs but forces defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Bit 2 of the mask drops attrs, bit 4 drops defStyleAttr.
    public ValmeDexAssetItemLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setNeedInterceptTouchEvent(boolean interceptTouchEvent) {
        this.needInterceptTouchEvent = interceptTouchEvent;
        // The parent is dereferenced without a check, so this must only be called once the view is
        // attached to a parent.
        getParent().requestDisallowInterceptTouchEvent(interceptTouchEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Returning true sends the events to this view's own onTouchEvent, and a child that was
        // already receiving the gesture gets ACTION_CANCEL.
        if (this.needInterceptTouchEvent) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }
}
