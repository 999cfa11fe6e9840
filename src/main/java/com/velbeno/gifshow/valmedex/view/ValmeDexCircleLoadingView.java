/*
 * A spinner view that draws a 270-degree arc of a round-capped ring, starting at startAngle and
 * centered in the view. Its constructor builds the paint, reads the stroke width from the
 * CircleLoadingView styleable, and creates an endlessly repeating linear animator from 0 to 360
 * over 1.5 seconds. That animator's update listener is built with this view. The animator is
 * passed to AnimationOptimizer.start when the view is attached to a window and to
 * AnimationOptimizer.cancel when it is detached.
 */
package com.velbeno.gifshow.valmedex.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.kwai.performance.overhead.battery.animation.AnimationOptimizer;
import com.kwai.robust.PatchProxy;

import app.valmedex.ui.CircleLoadingAnimatorListener;

import com.kwai.kling.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexCircleLoadingView extends View {
    @NotNull
    public final Paint paint;
    /**
     * Angle in degrees at which onDraw starts the arc; it begins at 0.
     */
    public float startAngle;
    public final float sweepAngle;
    public final ValueAnimator animator;

    @JvmOverloads
    public ValmeDexCircleLoadingView(@NotNull Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public ValmeDexCircleLoadingView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ValmeDexCircleLoadingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Repeats the mask test from the super call, so obtainStyledAttributes below sees the same
        // null attribute set.
        if ((mask & 2) != 0) {
            attributeSet = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        // Fallback width in pixels, replaced below by the styled value.
        ringPaint.setStrokeWidth(8.0f);
        ringPaint.setColor(Color.GREEN);  // Default color
        this.paint = ringPaint;
        this.sweepAngle = 270f;  // Progress arc angle, about 3/4 of a circle
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 360.0f);
        ofFloat.setDuration(1500);
        // -1 is ValueAnimator.INFINITE, so the animation repeats until it is cancelled.
        ofFloat.setRepeatCount(-1);
        // Linear timing gives a constant rate instead of the default ease-in-out.
        ofFloat.setInterpolator(new LinearInterpolator());
        CircleLoadingAnimatorListener updateListener = new CircleLoadingAnimatorListener(this);
        ofFloat.addUpdateListener(updateListener);
        this.animator = ofFloat;

        // attributeSet may be null here; index 0 of the styleable then falls back to 8 px in the
        // read below.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleLoadingView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
        ringPaint.setStrokeWidth(obtainStyledAttributes.getDimension(0, 8.0f));
        // The TypedArray must be recycled after its last read.
        obtainStyledAttributes.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexCircleLoadingView.class, "2")) {
            return;
        }
        super.onAttachedToWindow();
        AnimationOptimizer.start(this.animator);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.applyVoid(this, ValmeDexCircleLoadingView.class, "3")) {
            return;
        }
        super.onDetachedFromWindow();
        AnimationOptimizer.cancel(this.animator);
    }

    public final void setRingColor(int color) {
        if (PatchProxy.applyVoidInt(ValmeDexCircleLoadingView.class, "4", this, color)) {
            return;
        }
        this.paint.setColor(color);
        // invalidate schedules onDraw with the new color.
        invalidate();
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        float start;
        if (PatchProxy.applyVoidOneRefs(canvas, this, ValmeDexCircleLoadingView.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int min = Integer.min(getWidth(), getHeight());
        float divisor = 2.0f;
        float width = ((float) getWidth()) / divisor;
        float height = ((float) getHeight()) / divisor;
        // The radius is 0.4 of the shorter side. A 100 x 60 view gives center (50, 30), radius 24
        // and bounds 26, 6, 74, 54.
        float radius = ((float) min) * 0.4f;
        float left = width - radius;
        float top = height - radius;
        float right = width + radius;
        float bottom = height + radius;
        start = this.startAngle;
        // useCenter false draws an open arc along the ring, with no lines to the center.
        canvas.drawArc(left, top, right, bottom, start, this.sweepAngle, false, this.paint);
    }
}
