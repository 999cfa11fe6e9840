/*
 * Draws a filled isosceles triangle in the view's paint color, with the apex at the top center and
 * the base along the bottom edge. setColor changes that color.
 */
package com.velbeno.gifshow.valmedex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class ValmeDexTriangleView extends View {
    @NotNull
    public final Paint paint;

    @NotNull
    public final Path path;

    public ValmeDexTriangleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bits 2 and 4 replace the attribute set with null and the style attribute with 0, as
        // the shorter constructors request with 6 and 4.
        super(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        this.paint = new Paint();
        this.path = new Path();
        this.paint.setColor(-65536);
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs(canvas, this, ValmeDexTriangleView.class, "2")) {
            return;
        }
        super.onDraw(canvas);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // The path is reset and rebuilt from the measured size on every draw, so it follows size
        // changes without allocating. A 40 by 20 px view gives points (20, 0), (0, 20) and (40,
        // 20).
        this.path.reset();
        this.path.moveTo(measuredWidth / 2.0f, 0.0f);
        this.path.lineTo(0.0f, measuredHeight);
        this.path.lineTo(measuredWidth, measuredHeight);
        this.path.lineTo(measuredWidth / 2.0f, 0.0f);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    public final void setColor(int color) {
        if (PatchProxy.applyVoidInt(ValmeDexTriangleView.class, "1", this, color)) {
            return;
        }
        // No invalidate is requested, so the new color appears at the next redraw.
        this.paint.setColor(color);
    }

    @JvmOverloads
    public ValmeDexTriangleView(@NotNull Context context) {
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ValmeDexTriangleView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }
}
