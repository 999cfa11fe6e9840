/*
 * Builds a sliding layout that stops a running scroll animation when a touch goes down over the
 * second view's horizontal span, and that notifies a SlideResetCallback listener after a reset.
 * getOverScroller reads the parent's private "mScroller" field by reflection once and caches it
 * for onInterceptTouchEvent. setOnResetListener keeps its own copy of the listener so reset can
 * check its type. getOverScroller and the three overrides first ask PatchProxy, and any result
 * other than the PatchProxyResult class marker replaces the normal body.
 */
package com.velbeno.login.authorization.slide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import authslide.ResetNotifyRunnable;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.startup2.LogOptFlag;

import reflect.FieldReader;

import slidelayout.SlidingLayout;

public class AuthHorizontalSlideView extends SlidingLayout {
    public OverScroller overScroller;
    /**
     * Set before the reflective read, so a failed read is never retried and overScroller stays
     * null from then on.
     */
    public boolean scrollerLookedUp;
    public SlidingLayout.ResetListener resetListener;

    public AuthHorizontalSlideView(Context context) {
        super(context);
    }

    public AuthHorizontalSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Looks up the parent's private scroller by reflection, only once.
    @SuppressLint("ObiwanSuggestUsage")
    public final OverScroller getOverScroller() {
        // A patch result other than the PatchProxyResult marker is returned as the scroller,
        // skipping the lookup and the cache.
        Object apply = PatchProxy.apply(this, AuthHorizontalSlideView.class, "1");
        if (apply != PatchProxyResult.class) {
            return (OverScroller)apply;
        }
        if (scrollerLookedUp) {
            return this.overScroller;
        }
        this.scrollerLookedUp = true;
        try {
            // If the read throws, overScroller keeps its prior value (null on the first call), and
            // the stack trace is printed only when logOptFlag is nonzero.
            overScroller = (OverScroller) FieldReader.readField(this, "mScroller");
        } catch (Throwable e2) {
            if (LogOptFlag.logOptFlag != 0) {
                e2.printStackTrace();
            }
        }
        return overScroller;
    }

    @Override
    public boolean onInterceptTouchEvent(@androidx.annotation.NonNull MotionEvent ev) {
        Object apply = PatchProxy.applyOneRefs(ev, this, AuthHorizontalSlideView.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (enabled()) {
            OverScroller overScroller = getOverScroller();
            // Acts only on a down event while the scroller is still animating, so moves and ups
            // during a fling pass through untouched.
            if (overScroller != null && !overScroller.isFinished() && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                View secondView = getSecondView();
                // Example: with a layout 1080 px wide and a second view 300 px wide, a down at x =
                // 780 or more aborts the animation and one at x = 779 does not.
                if (secondView != null && ev.getX() >= (getWidth() - secondView.getWidth())) {
                    overScroller.abortAnimation();
                }
            }
        }
        // The parent always makes the intercept decision, so aborting the animation never changes
        // the return value here.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void reset(boolean forward) {
        if (PatchProxy.applyVoidBoolean(AuthHorizontalSlideView.class, "4", this, forward)) {
            return;
        }

        super.reset(forward);
        // Notification goes through ResetNotifyRunnable, delayed 275 ms for a forward reset and
        // posted with no delay otherwise.
        if (resetListener instanceof SlideResetCallback) {
            postDelayed(new ResetNotifyRunnable(this), forward ? 275L : 0L);
        }
    }

    @Override
    public final void setOnResetListener(SlidingLayout.ResetListener listener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, AuthHorizontalSlideView.class, "3")) {
            return;
        }
        super.setOnResetListener(listener);
        // Kept alongside the parent's copy because reset needs to test the listener's type.
        this.resetListener = listener;
    }

    /**
     * onReset defaults to doing nothing, so implementers need only provide onSlideReset, which
     * reset's posted runnable is meant to drive.
     */
    public interface SlideResetCallback extends SlidingLayout.ResetListener {
        @Override
        default void onReset(SlidingLayout layout) {
        }
        void onSlideReset(@androidx.annotation.NonNull SlidingLayout layout);
    }
}
