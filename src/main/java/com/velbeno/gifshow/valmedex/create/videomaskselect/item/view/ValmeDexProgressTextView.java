/*
 * Draws a row of whole-second labels "0s", "1s" and so on across the view for progressDuration
 * seconds. When the duration has a fractional part, it also draws a label such as "4.5s" at the
 * right edge. setProgressDuration stores a new value and triggers a redraw. A second label is
 * skipped if it would overlap the last drawn label or run past the right limit.
 */
package com.velbeno.gifshow.valmedex.create.videomaskselect.item.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.kwai.robust.PatchProxy;

import util.DimensionUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public class ValmeDexProgressTextView extends View {

    @NotNull
    public final Paint textPaint;
    public final int textColor = Color.parseColor("#5E6266");
    public final float textSize = DimensionUtils.dpToPx(10.0f);
    /**
     * Duration in seconds. Its fractional part decides whether the extra end label is drawn.
     */
    public float progressDuration = 4.5f;

    public /* synthetic */ ValmeDexProgressTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setProgressDuration(float progressDuration) {
        if (!PatchProxy.applyVoidFloat(ValmeDexProgressTextView.class, "1", this, progressDuration)) {
            this.progressDuration = progressDuration;
            invalidate();
        }
    }

    @Override // android.view.View
    public void onDraw(@NotNull Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, ValmeDexProgressTextView.class, "2")) {
            return;
        }
        super.onDraw(canvas);
        // The text baseline sits one text size above the measured bottom.
        float measuredHeight = getMeasuredHeight() - this.textPaint.getTextSize();
        float duration = this.progressDuration;
        // Casting to int truncates toward zero, so 4.5 counts as fractional and 5.0 does not. -0.5
        // is also fractional and gives lastSecond 0.
        boolean hasFraction = duration != ((float) ((int) duration));
        float measuredWidth = getMeasuredWidth();
        // A fractional duration gets its own label at the right edge.
        if (hasFraction) {
            // %.1f follows the default locale, so the separator may be a comma. The width of this
            // label then lowers the right limit left for the second labels.
            String str = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.progressDuration)}, 1)) + "s";
            float measureText = this.textPaint.measureText(str);
            canvas.drawText(str, getMeasuredWidth() - measureText, measuredHeight, this.textPaint);
            measuredWidth = getMeasuredWidth() - measureText;
        }
        float lastEnd = 0.0f;
        int lastSecond = (int) this.progressDuration;
        int second = 0;
        if (lastSecond >= 0) {
            while (true) {
                String label = second + "s";
                float labelWidth = this.textPaint.measureText(label);
                // Each second sits at its share of the width. For example, width 450, duration 4.5
                // and second 1 give 100 before the half-width shift.
                float labelX = (second / this.progressDuration) * getWidth();
                if (second == 0) {
                    labelX += labelWidth / 2;
                } else {
                    labelX -= labelWidth / 2;
                }
                // With a whole duration, the last label is placed at the measured width minus its
                // own width, which fits because no end label took space. For a duration of 0,
                // second / 0 is NaN, but this line overrides it, so "0s" is drawn at the right.
                if (!hasFraction && second == (int) this.progressDuration) {
                    labelX = getMeasuredWidth() - labelWidth;
                }
                // Skip labels that would overlap the previous one or the right-hand limit.
                if (lastEnd <= labelX && labelX + labelWidth <= measuredWidth) {
                    canvas.drawText(label, labelX, measuredHeight, this.textPaint);
                    // lastEnd advances only when a label is drawn, so a skipped label never blocks
                    // the next one. For example, with 20px labels and a limit of 420, second 4 at
                    // 390 ends at 410, is drawn, and sets lastEnd to 410.
                    lastEnd = labelX + labelWidth;
                }
                // Counts from 0 through lastSecond inclusive. A duration of -1 or less gives a
                // negative lastSecond, so no second labels are drawn.
                if (second != lastSecond) {
                    second++;
                } else {
                    return;
                }
            }
        }
    }

    @JvmOverloads
    public ValmeDexProgressTextView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexProgressTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    @JvmOverloads
    public ValmeDexProgressTextView(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.textColor);
        paint.setTextSize(this.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = paint;
    }
}
