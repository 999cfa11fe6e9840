/*
 * Draws equal-width rounded segments with a fixed gap and fills them in turn. Each segment has its
 * own linear ValueAnimator, and the animators run inside one sequential AnimatorSet. Each animator
 * writes its segment's fraction into progress and redraws. setTimes rebuilds everything and
 * restarts from the first segment; detaching from the window stops the run without calling the
 * callbacks.
 */
package com.velbeno.gifshow.valmedex.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A row of progress segments, one per step, filled one after another over each step's time in
 * milliseconds. onItemChange is told the index of each segment as it starts, onCompleted once the
 * last one is full.
 */
public final class MultiProgressBar extends View {
    /**
     * Only the latest run is kept; setTimes and onDetachedFromWindow cancel it.
     */
    public AnimatorSet animatorSet;
    public final List<Long> times = new ArrayList<>();
    /**
     * Fill fraction of each segment, from 0 to 1. Its length is the segment count onDraw uses, so
     * an empty array draws nothing.
     */
    public float[] progress = new float[0];
    public Function1<? super Integer, Unit> onItemChange;
    public Function0<Unit> onCompleted;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Space between segments: 4 dp, for example 8 px at density 2.
     */
    public final float gap;

    public MultiProgressBar(Context context) {
        this(context, null);
    }

    public MultiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#3DFFFFFF"));
        fillPaint.setColor(Color.WHITE);
    }

    public final void setOnItemChange(Function1<? super Integer, Unit> onItemChange) {
        this.onItemChange = onItemChange;
    }

    public final void setOnCompleted(Function0<Unit> onCompleted) {
        this.onCompleted = onCompleted;
    }

    /** Sets one segment per time and starts filling them from the first. */
    public final void setTimes(List<Long> times) {
        // Listeners are removed before cancel, because cancelling an AnimatorSet ends it and would
        // otherwise fire onCompleted for the old run.
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        this.times.clear();
        this.times.addAll(times);
        // A fresh array of zeros, sized to the new list, starts every segment empty.
        progress = new float[times.size()];
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < times.size(); i++) {
            // The index is copied into a final local so each lambda writes its own segment.
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            // Negative times are clamped to 0, so such a segment fills at once.
            animator.setDuration(Math.max(0L, times.get(i)));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> {
                progress[index] = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (onItemChange != null) {
                        onItemChange.invoke(index);
                    }
                }
            });
            animators.add(animator);
        }
        AnimatorSet set = new AnimatorSet();
        // Each animator starts when the previous one ends, so onItemChange fires once per segment,
        // in order.
        set.playSequentially(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onCompleted != null) {
                    onCompleted.invoke();
                }
            }
        });
        animatorSet = set;
        // Draws the empty segments at once, before the first update arrives.
        invalidate();
        set.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = progress.length;
        if (count == 0) {
            return;
        }
        // The inner width less the gaps is split evenly. For example, 300 px inner width, 3
        // segments and 8 px gaps give (300 - 16) / 3, about 94.7 px each.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (count - 1)) / count;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as the corner radius gives rounded, pill-shaped ends.
        float radius = (bottom - top) / 2;
        float left = getPaddingLeft();
        for (int i = 0; i < count; i++) {
            rect.set(left, top, left + width, bottom);
            canvas.drawRoundRect(rect, radius, radius, trackPaint);
            // The fill shares the track's left edge and grows right with the segment's fraction;
            // at 0 it has zero width.
            rect.set(left, top, left + width * progress[i], bottom);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
            left += width + gap;
        }
    }
}
