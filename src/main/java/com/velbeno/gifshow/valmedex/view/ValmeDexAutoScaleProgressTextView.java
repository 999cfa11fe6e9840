/*
 * A view that draws a row of time labels such as 0s, 1s and 2s across its width, spaced scale
 * seconds apart up to progressDuration. onSizeChanged compares the new width with initialWidth to
 * pick scale, getStrings turns progressDuration and scale into label text, and onDraw places that
 * text. When the duration is fractional, onDraw first draws an end label at the right edge. It
 * then skips any label that would overlap the last one drawn or cross the right limit.
 * initialWidth must be set before a size change for scale to leave 1.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bramevio.ViewExtensionsKt;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ValmeDexAutoScaleProgressTextView extends View {
    public final int textColor = Color.parseColor("#5E6266");
    /**
     * Converted from 10 dp once at construction, so the paint works in pixels.
     */
    public final float textSize = AppContext.dpToPx(10.0f);
    /**
     * Length of the timeline in seconds; a fractional value gets its own end label at the right
     * edge in onDraw.
     */
    public float progressDuration = 4.5f;
    /**
     * Seconds between labels; only onSizeChanged changes it.
     */
    public float scale = 1.0f;
    @NotNull
    public final Paint paint;
    /**
     * Reference width used to choose scale; while it is 0, onSizeChanged leaves scale untouched.
     */
    public int initialWidth;

    /**
     * Does not recompute scale; that happens on the next size change.
     */
    public final void setInitialWidth(int initialWidth) {
        this.initialWidth = initialWidth;
    }

    public final void setProgressDuration(float duration) {
        if (PatchProxy.applyVoidFloat(ValmeDexAutoScaleProgressTextView.class, "1", this, duration)) {
            return;
        }
        progressDuration = duration;
        // invalidate makes onDraw rebuild the labels from the new duration.
        invalidate();
    }

    @JvmOverloads
    public ValmeDexAutoScaleProgressTextView(@NotNull Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public ValmeDexAutoScaleProgressTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ValmeDexAutoScaleProgressTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument convention: bit 2 of mask replaces attributeSet with null and
        // bit 4 replaces defStyleAttr with 0. The one-argument constructor passes 6 and the
        // two-argument one passes 4.
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(this.textColor);
        textPaint.setTextSize(this.textSize);
        // With CENTER alignment, the x passed to drawText is the horizontal middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.paint = textPaint;
    }

    /**
     * Labels run from 0 up to progressDuration, in steps of scale, including it only when it is a
     * whole number. With duration 4.5 and scale 1 they are 0s, 1s, 2s, 3s and 4s. scale must be
     * positive or this loop never ends.
     */
    @NotNull
    private List<String> getStrings() {
        Object apply = PatchProxy.apply(this, ValmeDexAutoScaleProgressTextView.class, "2");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        ArrayList labels = new ArrayList();
        float time = 0.0f;
        // The equality clause adds progressDuration itself only when it is a whole number. A
        // duration of 4.0 yields 0s to 4s, while 4.5 stops at 4s because onDraw draws 4.5s
        // separately.
        while (time < this.progressDuration || (time == this.progressDuration && this.progressDuration == ((float) ((int) this.progressDuration)))) {
            StringBuilder builder = new StringBuilder();
            // When this hook returns a result, that result replaces the DecimalFormat text for
            // this step.
            Object patched = PatchProxy.applyFloat(ViewExtensionsKt.class, "11", null, time);
            String formatted;
            if (patched != PatchProxyResult.class) {
                formatted = (String) patched;
            } else {
                // The pattern keeps at most one decimal digit and drops a zero fraction, so 2.0
                // prints as 2 and 0.5 keeps its digit.
                formatted = new DecimalFormat("#.#").format(Float.valueOf(time));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            }
            builder.append(formatted);
            builder.append('s');
            labels.add(builder.toString());
            time += this.scale;
        }
        return labels;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, ValmeDexAutoScaleProgressTextView.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The baseline y sits one text size above the bottom; for example, height 60 px and text
        // size 30 px give 30.
        float measuredHeight = ((float) getMeasuredHeight()) - this.paint.getTextSize();
        float duration = this.progressDuration;
        // Fractional means the value differs from its truncation, as 4.5 differs from 4.
        boolean hasFraction = !(duration == ((float) ((int) duration)));
        float measuredWidth = (float) getMeasuredWidth();
        if (hasFraction) {
            StringBuilder builder = new StringBuilder();
            String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.progressDuration)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            builder.append(format);
            builder.append('s');
            String label = builder.toString();
            float measureText = this.paint.measureText(label);
            canvas.drawText(label, ((float) getMeasuredWidth()) - measureText, measuredHeight, this.paint);
            // Later labels must now end at or before the end label's x. With width 500 and an end
            // label 40 wide, the limit is 460.
            measuredWidth = ((float) getMeasuredWidth()) - measureText;
        }
        List<String> strings = getStrings();
        int index = 0;
        float lastEnd = 0.0f;
        for (String label : strings) {
            float textWidth = this.paint.measureText(label);
            // Slots divide getWidth() evenly by the label count; 5 labels on width 500 give 0,
            // 100, 200, 300 and 400.
            float slotX = (((float) index) / ((float) strings.size())) * ((float) getWidth());
            // The first label is shifted right by half its width and every other label left by
            // half its width.
            float textX = index == 0 ? slotX + (textWidth / 2.0f) : slotX - (textWidth / 2.0f);
            if (!hasFraction) {
                // For a whole duration, the label whose index equals the truncated duration is
                // moved so that textX plus its width equals the measured width, which meets the
                // right-limit check exactly. With scale 1 this is the last label, 4s at index 4
                // for a duration of 4.0.
                if (index == ((int) this.progressDuration)) {
                    textX = ((float) getMeasuredWidth()) - textWidth;
                }
            }
            // A label is drawn only if it starts at or after the previous drawn label and ends
            // at or before measuredWidth. Labels that fail are skipped, not shrunk.
            if (lastEnd <= textX && textWidth + textX <= measuredWidth) {
                canvas.drawText(label, textX, measuredHeight, this.paint);
                lastEnd = textWidth + textX;
            }
            index++;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        if (PatchProxy.isSupport(ValmeDexAutoScaleProgressTextView.class) && PatchProxy.applyVoidFourRefs(Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldW), Integer.valueOf(oldH), this, ValmeDexAutoScaleProgressTextView.class, "4")) {
            return;
        }
        super.onSizeChanged(w, h, oldW, oldH);
        // Both widths must be nonzero, which also keeps the divisions below from using 0.
        if (this.initialWidth != 0 && w != 0) {
            float width = (float) w;
            // Outside the band of 0.8 to 1.3 times initialWidth, scale becomes initialWidth / w.
            // With initial 300, w 600 gives 0.5, so labels fall every half second, and w 200 gives
            // 1.5.
            if (width > 1.3f * ((float) this.initialWidth)) {
                this.scale = ((float) this.initialWidth) * 1.0f / width;
                invalidate();
            } else if (width < 0.8f * ((float) this.initialWidth)) {
                this.scale = ((float) this.initialWidth) * 1.0f / width;
                invalidate();
            } else {
                // Inside the band, for example w 330 with initial 300, labels stay one second
                // apart.
                this.scale = 1.0f;
                invalidate();
            }
        }
    }
}
