/*
 * Draws whole-second labels such as 0s, 1s, 2s across the width for a duration in seconds, each
 * placed at its second's share of the width. A duration with a fraction adds its exact value to
 * one decimal at the right and drops whole-second labels that would crowd it; a whole duration
 * instead pins its last label there.
 */
package com.velbeno.gifshow.valmedex.videomaskselect.item.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import util.DimensionUtils;

import java.util.Arrays;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexProgressTextView extends View {
    public final Paint textPaint;
    public final int textColor = Color.parseColor("#5E6266");
    public final float textSize = DimensionUtils.toPx(10.0f);
    /**
     * Duration in seconds; the default 4.5 yields labels 0s to 4s plus 4.5s.
     */
    public float progressDuration = 4.5f;

    @JvmOverloads
    public ValmeDexProgressTextView(Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexProgressTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    // Bits of mask mark arguments that take their default value: 2 for attributeSet, 4 for i.
    public ValmeDexProgressTextView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.textColor);
        paint.setTextSize(this.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
    }

    public final void setProgressDuration(float f) {
        this.progressDuration = f;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Baseline sits one text size above the bottom; with height 40 and text size 30 it is 10.
        float baseline = this.getMeasuredHeight() - this.textPaint.getTextSize();
        // Truncating cast: 4.5 becomes 4 and differs, so it has a fraction; 5.0 does not.
        boolean hasFraction = ((float)(((int)this.progressDuration))) != this.progressDuration;
        String s = "s";

        // A non-whole duration gets its exact value, with one decimal, at the right edge.
        if(hasFraction) {
            Object[] args = new Object[1];
            args[0] = Float.valueOf(this.progressDuration);

            // Uses the default locale, so the decimal separator follows it.
            String msg = String.format("%.1f", Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(msg, "format(format, *args)");
            String fmt = msg + "s";
            float fmtWidth = this.textPaint.measureText(fmt);
            canvas.drawText(fmt, ((float)this.getMeasuredWidth()) - fmtWidth, baseline, this.textPaint);
        }

        for(int second = 0; second <= ((int)this.progressDuration); ++second) {
            String label = second + s;
            float labelWidth = this.textPaint.measureText(label);
            // With width 900 and duration 4.5, second 2 lands at 400.
            float x = ((float)second) / this.progressDuration * ((float)this.getWidth());
            // The paint is center-aligned, so label 0 starts at the left edge and each other label
            // ends at its second's position.
            if(second != 0) {
                x -= labelWidth / 2;
            }
            else {
                x += labelWidth / 2;
            }
            if(!hasFraction && second == (((int)this.progressDuration))) {
                x = ((float)this.getMeasuredWidth()) - labelWidth;
            }
            // Skip whole-second labels that would crowd the label at the right edge.
            if(hasFraction && this.getMeasuredWidth() - labelWidth - x <= labelWidth) {
                // With width 900 and label width 30, second 4 sits at 785, and 900 - 30 - 785 = 85
                // exceeds 30, so it is drawn.
                continue;
            }
            canvas.drawText(label, x, baseline, this.textPaint);
        }
    }
}
