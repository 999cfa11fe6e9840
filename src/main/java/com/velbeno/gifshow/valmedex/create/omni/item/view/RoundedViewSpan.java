/*
 * Embeds an Android View in text as a replacement span and draws it clipped to a rounded
 * rectangle. The constructor measures and lays out the view once, so getSize and draw both use
 * that fixed size. getSize reserves the view's width plus both horizontal paddings, and draw moves
 * the canvas to the span's x plus the left padding, centres the view on the paint's font metrics,
 * then clips and draws it. Each overridden method first asks PatchProxy and runs its own body only
 * when no result is supplied.
 */
package com.velbeno.gifshow.valmedex.create.omni.item.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedViewSpan extends ReplacementSpan {

    @NotNull
    public final View view;
    @NotNull
    public final SpanAttributes attr;

    public RoundedViewSpan(@NotNull Context context, @NotNull View view, @NotNull SpanAttributes attr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(attr, "attr");
        this.view = view;
        this.attr = attr;
        // Width is unconstrained; height is exact when the layout params fix one.
        int unspecified = 0;
        view.measure(
                View.MeasureSpec.makeMeasureSpec(unspecified, unspecified),
                view.getLayoutParams().height > 0 ?
                        View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(unspecified, unspecified)
        );
        // Layout fixes getWidth and getHeight to the measured size, which the rounded clip
        // rectangle in draw relies on.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static final class SpanAttributes {
        public int gap;
        public float cornerRadius;
        public int paddingLeft;
        public int paddingRight;

        public final int getPaddingLeft() {
            return this.paddingLeft;
        }
    }

    /**
     * Reports the horizontal space the span takes in the line; fm is left untouched, so line
     * height comes from the surrounding text.
     */
    @Override
    public int getSize(@androidx.annotation.NonNull @NotNull Paint paint, @NotNull CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // When PatchProxy returns anything other than the PatchProxyResult.class marker, that
        // value is used as the width instead.
        if (PatchProxy.isSupport(RoundedViewSpan.class)) {
            Object result = PatchProxy.apply(new Object[]{paint, text, Integer.valueOf(start), Integer.valueOf(end), fm}, this, RoundedViewSpan.class, "1");
            if (result != PatchProxyResult.class) {
                return ((Number) result).intValue();
            }
        }
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // For example, a measured width of 40 with paddingLeft 6 and paddingRight 4 reserves 50
        // pixels.
        return this.view.getMeasuredWidth() + this.attr.paddingRight + this.attr.getPaddingLeft();
    }

    @Override
    public void draw(@androidx.annotation.NonNull @NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @androidx.annotation.NonNull @NotNull Paint paint) {
        if (PatchProxy.isSupport(RoundedViewSpan.class) && PatchProxy.applyVoid(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, RoundedViewSpan.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // This outer save pairs with the final restore and undoes the translation, so later spans
        // are drawn at their own offsets.
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int paintHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        int subViewHeight = this.view.getMeasuredHeight();
        // Centre the view vertically within the text's font metrics.
        canvas.translate(x + this.attr.getPaddingLeft(), (((paintHeight - subViewHeight) / 2) + y) + fontMetricsInt.ascent);
        View view = this.view;
        float cornerRadius = this.attr.cornerRadius;
        // The rounded-clip drawing runs unless PatchProxy reports that it handled this step.
        if (!PatchProxy.isSupport(RoundedViewSpan.class) || !PatchProxy.applyVoidThreeRefs(view, canvas, Float.valueOf(cornerRadius), this, RoundedViewSpan.class, "3")) {
            Path path = new Path();
            // The clip rectangle starts at the translated origin, so its corners line up with the
            // view's own bounds.
            path.addRoundRect(new RectF(0.0f, 0.0f, view.getWidth(), view.getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
            int saveLayerHeight = canvas.save();
            canvas.clipPath(path);
            view.draw(canvas);
            // Dropping the clip here keeps it from reaching anything drawn after this span.
            canvas.restoreToCount(saveLayerHeight);
        }
        canvas.restore();
    }
}
