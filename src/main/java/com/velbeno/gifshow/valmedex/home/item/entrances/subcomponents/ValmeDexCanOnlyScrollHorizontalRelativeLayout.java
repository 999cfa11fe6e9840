/*
 * A RelativeLayout that reports through ScrollLockable whether scrolling is allowed. The flag is
 * cleared on each touch down and set again when the touch is released or cancelled.
 * dispatchTouchEvent updates scrollEnabled before passing the event on unchanged, so
 * isScrollEnabled reflects the gesture in progress.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import scroll.ScrollLockable;

public final class ValmeDexCanOnlyScrollHorizontalRelativeLayout extends RelativeLayout implements ScrollLockable {
    /**
     * Starts as true, so scrolling is allowed before any touch arrives.
     */
    public boolean scrollEnabled = true;

    @JvmOverloads
    public ValmeDexCanOnlyScrollHorizontalRelativeLayout(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexCanOnlyScrollHorizontalRelativeLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits set in defaultsMask replace the matching argument with its default value
    public ValmeDexCanOnlyScrollHorizontalRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr,
            int defaultsMask, DefaultConstructorMarker marker) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public boolean isScrollEnabled() {
        return this.scrollEnabled;
    }

    // Scrolling is locked from touch down until the touch is released or cancelled
    @Override
    public boolean dispatchTouchEvent(@Nullable MotionEvent event) {
        Object apply = PatchProxy.applyOneRefs(event, this, ValmeDexCanOnlyScrollHorizontalRelativeLayout.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        } else {
            Integer action;
            if (event != null) {
                // getAction includes pointer-index bits, so a secondary pointer going down or up
                // never equals ACTION_DOWN or ACTION_UP and leaves the flag unchanged.
                action = event.getAction();
            } else {
                action = null;
            }

            // A null event or any other action, such as ACTION_MOVE, leaves the flag as it is.
            if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
                if (action != null && action.intValue() == MotionEvent.ACTION_UP || action != null && action.intValue() == MotionEvent.ACTION_CANCEL) {
                    this.scrollEnabled = true;
                }
            } else {
                this.scrollEnabled = false;
            }

            // Nothing is consumed here; the parent's dispatch decides the result for every event
            // not taken by the hook.
            return super.dispatchTouchEvent(event);
        }
    }
}
