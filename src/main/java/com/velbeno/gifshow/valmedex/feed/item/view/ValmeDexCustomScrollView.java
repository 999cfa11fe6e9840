/*
 * A ScrollView that, once scrolled to its top, turns a downward drag into moving the whole view
 * down instead of scrolling. On release it either springs back or slides down and runs a close end
 * action. The size of the pull is kept in dragScale, derived from the finger's travel relative to
 * the view height. When scrollEnabled is false, touches are not consumed at all.
 */
package com.velbeno.gifshow.valmedex.feed.item.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewPropertyAnimator;
import android.widget.ScrollView;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmOverloads;

import kotlin.ranges.RangesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import scrollview.ScrollCloseEndAction;

public final class ValmeDexCustomScrollView extends ScrollView {
    public final float closeThreshold;
    public Function0<Unit> scrollCloseListener;
    public boolean scrollEnabled;
    public float startY;
    public int measuredHeight;
    /**
     * Fraction of the view still shown during a pull. It is 1 with no pull and never falls below
     * 0.25, because the pulled fraction is capped at 0.75.
     */
    public float dragScale;
    public int minHeight;

    @JvmOverloads
    public ValmeDexCustomScrollView(Context context) {
        // Mask 6 sets bits 2 and 4, so the full constructor ignores the passed null and 0 and uses
        // no attributes and style 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexCustomScrollView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attributes and replaces only the style attribute with 0.
        this(context, attrs, 0, 4, null);
    }

    public final void enableScroll() {
        this.scrollEnabled = true;
    }

    public final void resetTranslation() {
        animate().translationY(0.0f);
    }

    public final void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public final void setOnScrollCloseListener(Function0<Unit> listener) {
        this.scrollCloseListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // 到达顶部或底部时，禁止父布局拦截触摸事件
        if (!canScrollVertically(1) || !canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.scrollEnabled) {
            // Returning false leaves the gesture unconsumed, so its later events are not delivered
            // here.
            return false;
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) { // 按下 记录触摸位置
            this.startY = motionEvent.getRawY();
            this.dragScale = 1.0f;
        }
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) { // 抬起 弹回操作
            // Example: on a view 1000 px high, a 400 px drag leaves dragScale 0.6, which is below
            // 0.7, so the view closes. A 200 px drag leaves 0.8, so it springs back.
            if (this.dragScale < this.closeThreshold) {
                // Slides down by the height minus minHeight, so only minHeight pixels stay inside
                // the original bounds, then runs the end action with this view.
                ViewPropertyAnimator viewPropertyAnimators = animate().translationY((float) getHeight() - this.minHeight)
                        .setDuration(200L);
                viewPropertyAnimators.withEndAction(new ScrollCloseEndAction(this)).start();
            } else {
                ViewPropertyAnimator viewPropertyAnimators = animate().translationY(0.0f);
                viewPropertyAnimators.setDuration(200L).start();
            }
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            // The pull only starts while the content sits at its very top; otherwise the move
            // scrolls normally.
            if (getScrollY() == 0) {
                float touchY = motionEvent.getRawY();
                float downY = this.startY;
                if (touchY - downY > 0.0f) {
                    // Translation is half the pulled fraction of the height. A 400 px drag on a
                    // 1000 px view gives dragScale 0.6 and translationY 200, and any drag beyond
                    // 750 px stays at 375.
                    this.dragScale = 1 - RangesKt.coerceIn((touchY - downY) / getHeight(), 0f, 0.75f);
                    float translation = (getHeight() * (1 - this.dragScale)) / 2;
                    setTranslationY(translation);
                    // Consuming the move here stops the ScrollView from also scrolling.
                    return true;
                }
            }
            return super.onTouchEvent(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the measured height after each measure pass.
        this.measuredHeight = getMeasuredHeight();
    }

    public ValmeDexCustomScrollView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        // A threshold of 0.7 means releasing after a pull of more than 30% of the height closes
        // the view.
        this.closeThreshold = 0.7f;
        this.scrollEnabled = true;
        this.dragScale = 1.0f;
    }
}
