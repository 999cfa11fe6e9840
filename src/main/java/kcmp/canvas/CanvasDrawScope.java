/*
 * Implements DrawScope by turning each draw call into one call on the Canvas2 held in drawParams,
 * together with a Paint2 prepared for that call. The draw state (density, layout direction, canvas
 * and packed size) lives in the single mutable DrawParams. drawContext is a live view over those
 * same fields, and its transform applies to whatever canvas is current. Two paints are created
 * lazily and reused: fillPaint serves the Fill style, and strokePaint serves the Stroke style and
 * every line and point call. Because those paints are changed in place, a paint returned by a
 * helper reflects only the latest call, and the canvas and size should be set before drawing.
 */
package kcmp.canvas;

import app.canvas2.ViewCanvas;

import com.kwai.kcmp.compose.ui.unit.LayoutDirection;

import geometry.CornerRadius;
import geometry.Offset;
import geometry.PathEffect;
import geometry.Size2;
import geometry.SizeUtil;

import graphics.BlendModes;
import graphics.Brush;
import graphics.BrushStyle;
import graphics.Canvas2;
import graphics.Color2;
import graphics.Color2.Companion;
import graphics.Paint2;
import graphics.PaintImpl;
import graphics.Path2;
import graphics.StrokeCap;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import units.CanvasContext;
import units.Density;
import units.Density.DensityHelpers;

import kotlin.PublishedApi;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nCanvasDrawScope.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CanvasDrawScope.kt\ncom/kwai/kcmp/compose/ui/graphics/drawscope/CanvasDrawScope\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,785:1\n1#2:786\n*E\n")
public final class CanvasDrawScope implements DrawScope {


    /**
     * Mask 15 sets all four low bits, so the constructor ignores the null and 0L arguments and
     * starts from the defaults: DefaultDensity.INSTANCE, LayoutDirection.Ltr, a new ViewCanvas and
     * a zero size.
     */
    @NotNull
    public final DrawParams drawParams = new DrawParams(null, null, null, 0L, 15, null);

    /**
     * Mutable holder of the state every draw reads; its setters reject a null density, direction
     * or canvas, while size is a packed long with no check.
     */
    @PublishedApi
    public static final class DrawParams {
        public static final int DEFAULT_DENSITY_FLAG = 8;

        @NotNull
        public Density density;
        @NotNull
        public LayoutDirection layoutDirection;
        @NotNull
        public Canvas2 canvas;
        /**
         * Width and height packed into one long, read through Size2.getWidth and Size2.getHeight
         * in the draw methods.
         */
        public long size;

        @NotNull
        public final Density getDensity() {
            return this.density;
        }

        public final void setDensity(@NotNull Density density) {
            Intrinsics.checkNotNullParameter(density, "<set-?>");
            this.density = density;
        }

        @NotNull
        public final LayoutDirection getLayoutDirection2() {
            return this.layoutDirection;
        }

        public final void setLayoutDirection(@NotNull LayoutDirection layoutDirection) {
            Intrinsics.checkNotNullParameter(layoutDirection, "<set-?>");
            this.layoutDirection = layoutDirection;
        }

        @NotNull
        public final Canvas2 getCanvas() {
            return this.canvas;
        }

        public final void setCanvas(@NotNull Canvas2 canvas) {
            Intrinsics.checkNotNullParameter(canvas, "<set-?>");
            this.canvas = canvas;
        }

        // Each set bit of defaultsMask replaces the matching argument with its default
        public DrawParams(Density density, LayoutDirection layoutDirection, Canvas2 canvas, long size, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            // Bit 1 selects the default density, bit 2 the default direction, bit 4 a fresh
            // ViewCanvas and bit 8 a zero size; with mask 0 every argument is used as passed, and
            // with mask 5 only density and canvas are defaulted.
            Density resolvedDensity = (defaultsMask & 1) != 0 ? DefaultDensity.INSTANCE : density;
            LayoutDirection resolvedDirection = (defaultsMask & 2) != 0 ? LayoutDirection.Ltr : layoutDirection;
            Canvas2 resolvedCanvas = (defaultsMask & 4) != 0 ? new ViewCanvas() : canvas;
            long resolvedSize = (defaultsMask & 8) != 0 ? Size2.Companion.getZero() : size;
            // The null checks run after defaulting, so a null argument is accepted only when its
            // bit is set; otherwise construction throws.
            Intrinsics.checkNotNullParameter(resolvedDensity, "density");
            Intrinsics.checkNotNullParameter(resolvedDirection, "layoutDirection");
            Intrinsics.checkNotNullParameter(resolvedCanvas, "canvas");
            this.density = resolvedDensity;
            this.layoutDirection = resolvedDirection;
            this.canvas = resolvedCanvas;
            this.size = resolvedSize;
        }


        public final void setSize(long size) {
            this.size = size;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Two params are equal when density and canvas are equal by their own equals, the
            // layout direction is the same instance, and the packed sizes match as raw longs.
            if (this == other) {
                return true;
            }
            if (!(other instanceof DrawParams)) {
                return false;
            }
            DrawParams params = (DrawParams) other;
            if (!Intrinsics.areEqual(this.density, params.density)) {
                return false;
            }
            if (this.layoutDirection != params.layoutDirection) {
                return false;
            }
            if (!Intrinsics.areEqual(this.canvas, params.canvas)) {
                return false;
            }
            return this.size == params.size;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields that equals compares, chained by multiplying by 31, so
            // params that are equal hash alike.
            return ((this.density.hashCode() * 31 + this.layoutDirection.hashCode()) * 31 + this.canvas.hashCode()) * 31 + Size2.hashCodeOf(this.size);
        }

        @Override
        @NotNull
        public String toString() {
            // Size is rendered through Size2.describe rather than as the raw packed long.
            return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + Size2.describe(this.size) + ")";
        }


    }
    @NotNull
    public final DrawParams getDrawParams() {
        return this.drawParams;
    }

    /**
     * Every getter and setter here goes straight to drawParams, so a change made through the
     * context, such as a transform's setSize, is seen by the scope's own getSize and draw methods,
     * and the reverse.
     */
    @NotNull
    public final DrawContext drawContext = new DrawContext() {
        // Built once, with this anonymous context as its target, so the transform reads the canvas
        // and size current at the time of each of its calls.
        public final Transform2 transform = new DrawScopeTransform(this);

        @Override
        public Transform2 getTransform() {
            return this.transform;
        }

        @Override
        public long getSize() {
            return CanvasDrawScope.this.getDrawParams().size;
        }

        @Override
        public Density getDensity() {
            return CanvasDrawScope.this.getDrawParams().getDensity();
        }

        @Override
        public void setDensity(Density value) {
            Intrinsics.checkNotNullParameter(value, "value");
            CanvasDrawScope.this.getDrawParams().setDensity(value);
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return CanvasDrawScope.this.getDrawParams().getLayoutDirection2();
        }

        @Override
        public void setLayoutDirection(LayoutDirection value) {
            Intrinsics.checkNotNullParameter(value, "value");
            CanvasDrawScope.this.getDrawParams().setLayoutDirection(value);
        }

        @Override
        public Canvas2 getCanvas() {
            return CanvasDrawScope.this.getDrawParams().getCanvas();
        }

        @Override
        public void setCanvas(Canvas2 value) {
            Intrinsics.checkNotNullParameter(value, "value");
            CanvasDrawScope.this.getDrawParams().setCanvas(value);
        }

        @Override
        public void setSize(long value) {
            CanvasDrawScope.this.getDrawParams().setSize(value);
        }
    };


    @Override
    @NotNull
    public DrawContext getDrawContext() {
        return this.drawContext;
    }

    /**
     * Reads through drawContext, which returns drawParams.size, so it reflects a size change made
     * by DrawScopeTransform.clipRect.
     */
    @Override
    public long getSize() {
        return this.getDrawContext().getSize();
    }

    @Override
    @NotNull
    public LayoutDirection getLayoutDirection() {
        return this.drawParams.getLayoutDirection2();
    }

    @Override
    public float getDensity() {
        // Density and font scale are read from the Density object in drawParams at each call, so
        // replacing it through the context takes effect on the next conversion.
        return this.drawParams.getDensity().getDensity();
    }

    @Override
    public float getFontScale() {
        return this.drawParams.getDensity().getFontScale();
    }


    public static final int DEFAULT_FLAGS = 0;



    /**
     * Created on first use by getStrokePaint with SRC_OVER blending, then reused by every
     * Stroke-style draw, by drawLine and drawPoints and by their brush variants.
     */
    @Nullable
    public Paint2 strokePaint;
    /**
     * Created on the first Fill-style request in resolvePaint with the default blend mode, then
     * reused by every later Fill-style draw.
     */
    @Nullable
    public Paint2 fillPaint;


    /**
     * Returns one of the two shared paints for the style and creates it if needed. Fill is matched
     * by equality with Fill.INSTANCE and Stroke by type; for Stroke, the style's width, cap and
     * miter are copied onto the paint. Color and alpha are left for the caller to set.
     */
    @NotNull
    public Paint2 resolvePaint(@NotNull DrawStyle style) {
        Paint2 paint2;
        if (Intrinsics.areEqual(style, Fill.INSTANCE)) {
            paint2 = this.fillPaint;
            if (paint2 == null) {
                PaintImpl paintImpl2 = new PaintImpl();
                paint2 = paintImpl2;
                paintImpl2.setBlendMode(BlendModes.Companion.getDefault());
                this.fillPaint = paint2;
            }

            // Clears the path effect on each Fill request, so the fill paint carries none into a
            // Fill draw.
            paint2.setPathEffect(null);

        } else {
            // Any DrawStyle other than Fill or a Stroke ends the draw with
            // NoWhenBranchMatchedException.
            if (!(style instanceof Stroke)) {
                throw new NoWhenBranchMatchedException();
            }

            paint2 = this.getStrokePaint();
            float currentWidth = paint2.getStrokeWidth();
            Stroke stroke = (Stroke)style;
            float strokeWidth = stroke.getWidth();
            // Each property is written only when it differs from the paint's current value; two
            // consecutive strokes of width 2 write the width only once.
            if (currentWidth != strokeWidth) {
                paint2.setStrokeWidth(stroke.getWidth());
            }

            if (!BrushStyle.isEqual(paint2.getStrokeCap(), stroke.getCap())) {
                paint2.setStrokeCap(stroke.getCap());
            }

            if (paint2.getStrokeMiterLimit() != stroke.getMiter()) {
                paint2.setStrokeMiterLimit(stroke.getMiter());
            }
        }

        return paint2;
    }

    /**
     * Folds an extra alpha into the color. An alpha of exactly 1.0 returns the color unchanged;
     * otherwise the color's own alpha is multiplied, so a color with alpha 0.8 and an alpha of 0.5
     * gives 0.4, and 0.9999 still takes the copy path.
     */
    public long applyAlpha(long color, float alpha) {
        return alpha == 1.0F ? color : Color2.copy(color, Color2.getAlpha(color) * alpha, 0.0F, 0.0F, 0.0F, 14, null);
    }

    /**
     * Prepares the style's paint for a brush draw: a brush writes itself onto the paint through
     * applyTo, given the scope's current size and the alpha. With no brush, the paint is set to
     * black with the given alpha, and each value is written only when it differs.
     */
    @NotNull
    public Paint2 createStrokePaint(@Nullable Brush brush, @NotNull DrawStyle style, float alpha) {
        Paint2 resolvedPaint = this.resolvePaint(style);
        if (brush != null) {
            brush.applyTo(this.getSize(), resolvedPaint, alpha);
        } else {
            long color = resolvedPaint.getColor();
            Companion colors = Color2.Companion;
            if (!Color2.colorEquals(color, colors.getBlack())) {
                resolvedPaint.setColor(colors.getBlack());
            }

            if (resolvedPaint.getAlpha() != alpha) {
                resolvedPaint.setAlpha(alpha);
            }
        }

        return resolvedPaint;
    }

    /**
     * Color variant: applyAlpha folds the alpha into the color instead of setting it on the paint,
     * so a color drawn at alpha 0.5 becomes one color value with its alpha halved; the color is
     * written only when it differs.
     */
    @NotNull
    public Paint2 createStrokePaintWithColor(long color, @NotNull DrawStyle style, float alpha) {
        Paint2 resolvedPaint = this.resolvePaint(style);
        long treatedColor = applyAlpha(color, alpha);
        if (!Color2.colorEquals(resolvedPaint.getColor(), treatedColor)) {
            resolvedPaint.setColor(treatedColor);
        }

        return resolvedPaint;
    }

    /**
     * Returns the shared strokePaint and creates it on the first call; unlike resolvePaint, it
     * does not touch width, cap or miter.
     */
    @NotNull
    public Paint2 getStrokePaint() {
        Paint2 paint;
        if (this.strokePaint == null) {
            PaintImpl paintImpl = new PaintImpl();
            paint = paintImpl;
            paintImpl.setBlendMode(BlendModes.SRC_OVER);
            this.strokePaint = paint;
        } else {
            paint = strokePaint;
        }

        return paint;
    }

    /**
     * Configures the shared strokePaint, not fillPaint, for lines and points: the alpha is folded
     * into the color, and cap, width and miter limit are each written only when they differ from
     * the current values.
     */
    @NotNull
    public Paint2 createFillPaint(long color, float strokeWidth, float strokeMiterLimit, int strokeCap, int strokeJoin, float alpha) {
        Paint2 resultPaint = getStrokePaint();
        long treatedColor = this.applyAlpha(color, alpha);
        if (!Color2.colorEquals(resultPaint.getColor(), treatedColor)) {
            resultPaint.setColor(treatedColor);
        }

        if (!BrushStyle.isEqual(resultPaint.getStrokeCap(), strokeCap)) {
            resultPaint.setStrokeCap(strokeCap);
        }

        if (resultPaint.getStrokeWidth() != strokeWidth) {
            resultPaint.setStrokeWidth(strokeWidth);
        }

        if (resultPaint.getStrokeMiterLimit() != strokeMiterLimit) {
            resultPaint.setStrokeMiterLimit(strokeMiterLimit);
        }

        return resultPaint;
    }

    /**
     * Brush variant of createFillPaint on the same strokePaint: a non-null brush applies itself
     * with the scope size and alpha, while a null brush only updates alpha and leaves the color
     * the paint last had.
     */
    @NotNull
    public Paint2 createFillPaintWithBrush(@Nullable Brush brush, float strokeWidth, float strokeMiterLimit, int strokeCap, int strokeJoin, float alpha) {
        Paint2 resultPaint = this.getStrokePaint();
        if (brush != null) {
            brush.applyTo(this.getSize(), resultPaint, alpha);
        } else if (resultPaint.getAlpha() != alpha) {
            resultPaint.setAlpha(alpha);
        }

        if (!BrushStyle.isEqual(resultPaint.getStrokeCap(), strokeCap)) {
            resultPaint.setStrokeCap(strokeCap);
        }

        if (resultPaint.getStrokeWidth() != strokeWidth) {
            resultPaint.setStrokeWidth(strokeWidth);
        }

        if (resultPaint.getStrokeMiterLimit() != strokeMiterLimit) {
            resultPaint.setStrokeMiterLimit(strokeMiterLimit);
        }

        return resultPaint;
    }





    /**
     * The style decides both the paint and whether the circle is filled or outlined; center is a
     * packed Offset, and the paint is one of the shared paints, so it reflects only this draw.
     */
    @Override
    public void drawCircle(long color, float radius, long center, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawCircle(center, radius, this.createStrokePaintWithColor(color, style, alpha));
    }

    @Override
    public void drawCircleWithBrush(@NotNull Brush brush, float radius, long center, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawCircle(center, radius, this.createStrokePaint(brush, style, alpha));
    }

    /**
     * The packed topLeft and size become edge coordinates: topLeft (10, 20) with size (30, 40)
     * draws from left 10, top 20 to right 40, bottom 60.
     */
    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawRectCoords(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + Size2.getWidth(size), Offset.getY(topLeft) + Size2.getHeight(size), this.createStrokePaintWithColor(color, style, alpha));
    }

    @Override
    public void drawRectWithBrush(@NotNull Brush brush, long topLeft, long size, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawRectCoords(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + Size2.getWidth(size), Offset.getY(topLeft) + Size2.getHeight(size), this.createStrokePaint(brush, style, alpha));
    }

    /**
     * Same edge computation as drawRect; the oval takes that box as its bounds.
     */
    @Override
    public void drawOval(long color, long topLeft, long size, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawOvalCoords(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + Size2.getWidth(size), Offset.getY(topLeft) + Size2.getHeight(size), this.createStrokePaintWithColor(color, style, alpha));
    }

    @Override
    public void drawOvalWithBrush(@NotNull Brush brush, long topLeft, long size, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawOvalCoords(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + Size2.getWidth(size), Offset.getY(topLeft) + Size2.getHeight(size), this.createStrokePaint(brush, style, alpha));
    }




    /**
     * The path goes to the canvas as given, under whatever transform the canvas currently holds.
     */
    @Override
    public void drawPath(@NotNull Path2 path, long color, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawPath(path, this.createStrokePaintWithColor(color, style, alpha));
    }

    @Override
    public void drawPathWithBrush(@NotNull Path2 path, @NotNull Brush brush, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawPath(path, this.createStrokePaint(brush, style, alpha));
    }

    /**
     * Bounds are computed as in drawRect, with startX and startY equal to left and top; the angles
     * and useCenter pass to drawArcPath unchanged.
     */
    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas2 canvas = this.drawParams.getCanvas();
        float left = Offset.getX(topLeft);
        float top = Offset.getY(topLeft);
        float startX = Offset.getX(topLeft);
        float width = Size2.getWidth(size);
        float startY = Offset.getY(topLeft);
        canvas.drawArcPath(left, top, startX + width, startY + Size2.getHeight(size), startAngle, sweepAngle, useCenter, this.createStrokePaintWithColor(color, style, alpha));
    }

    @Override
    public void drawArcWithBrush(@NotNull Brush brush, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas2 canvas = this.drawParams.getCanvas();
        float left = Offset.getX(topLeft);
        float top = Offset.getY(topLeft);
        float startX = Offset.getX(topLeft);
        float width = Size2.getWidth(size);
        float startY = Offset.getY(topLeft);
        canvas.drawArcPath(left, top, startX + width, startY + Size2.getHeight(size), startAngle, sweepAngle, useCenter, this.createStrokePaint(brush, style, alpha));
    }

    /**
     * Lines use strokePaint through createFillPaint with the miter limit fixed at 4, and
     * StrokeCap.Companion.getDefault() fills the strokeJoin argument.
     */
    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int strokeCap, float alpha) {
        this.drawParams.getCanvas().drawLine(start, end, this.createFillPaint(color, strokeWidth, 4.0F, strokeCap, StrokeCap.Companion.getDefault(), alpha));
    }

    @Override
    public void drawLineWithBrush(@NotNull Brush brush, long start, long end, float strokeWidth, int strokeCap, float alpha) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        this.drawParams.getCanvas().drawLine(start, end, this.createFillPaintWithBrush(brush, strokeWidth, 4.0F, strokeCap, StrokeCap.Companion.getDefault(), alpha));
    }

    /**
     * pointMode and the list go to the canvas unchanged; an empty list still prepares the paint
     * before the canvas call.
     */
    @Override
    public void drawPoints(@NotNull List<Offset> points, int pointMode, long color, float strokeWidth, int strokeCap, float alpha) {
        Intrinsics.checkNotNullParameter(points, "points");
        this.drawParams.getCanvas().drawPoints(pointMode, points, this.createFillPaint(color, strokeWidth, 4.0F, strokeCap, StrokeCap.Companion.getDefault(), alpha));
    }

    @Override
    public void drawPointsWithBrush(@NotNull List<Offset> points, int pointMode, @NotNull Brush brush, float strokeWidth, int strokeCap, float alpha) {
        Intrinsics.checkNotNullParameter(points, "points");
        Intrinsics.checkNotNullParameter(brush, "brush");
        this.drawParams.getCanvas().drawPoints(pointMode, points, this.createFillPaintWithBrush(brush, strokeWidth, 4.0F, strokeCap, StrokeCap.Companion.getDefault(), alpha));
    }

    /**
     * Argument order differs from the brush variant: here style comes before alpha, while
     * drawRoundRectWithBrush takes alpha before style; the packed corner radius is passed as
     * separate x and y radii.
     */
    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, @NotNull DrawStyle style, float alpha) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawRoundRect(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + Size2.getWidth(size), Offset.getY(topLeft) + Size2.getHeight(size), CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius), this.createStrokePaintWithColor(color, style, alpha));
    }

    @Override
    public void drawRoundRectWithBrush(@NotNull Brush brush, long topLeft, long size, long cornerRadius, float alpha, @NotNull DrawStyle style) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.drawParams.getCanvas().drawRoundRect(Offset.getX(topLeft), Offset.getY(topLeft), Offset.getX(topLeft) + Size2.getWidth(size), Offset.getY(topLeft) + Size2.getHeight(size), CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius), this.createStrokePaint(brush, style, alpha));
    }

    /**
     * Center of the current size, so it follows any size change made through the context.
     */
    @Override
    public long getCenter() {
        return SizeUtil.center(this.getDrawContext().getSize());
    }

    /**
     * Each conversion passes this scope as the Density, so results use the density and font scale
     * currently held in drawParams.
     */
    @Override
    public int roundToPx(float value) {
        return DensityHelpers.roundToPx(this, value);
    }

    @Override
    public float toDp(float value) {
        return DensityHelpers.toDp(this, value);
    }

    @Override
    public long toDpSizeFloat(float value) {
        return DensityHelpers.toDpSizeFloat(this, value);
    }

    @Override
    public long toDpSize(long value) {
        return DensityHelpers.toDpSize(this, value);
    }

    @Override
    public int roundToPxSize(long value) {
        return DensityHelpers.roundToPxSize(this, value);
    }

    @Override
    public float toDpFromInt(int value) {
        return DensityHelpers.toDpFromInt(this, value);
    }

    @Override
    public float toSp(float value) {
        return DensityHelpers.toSp(this, value);
    }

    @Override
    @NotNull
    public PathEffect toPathEffect(@NotNull CanvasContext context) {
        Intrinsics.checkNotNullParameter(context, "$receiver");
        return DensityHelpers.toPathEffect(this, context);
    }

    @Override
    public long toSizeInt(int value) {
        return DensityHelpers.toSizeInt(this, value);
    }

    @Override
    public float toDpFromSize(long value) {
        return DensityHelpers.toDpFromSize(this, value);
    }

    @Override
    public float toSpFromSize(long value) {
        return DensityHelpers.toSpFromSize(this, value);
    }

    @Override
    public long toSizeFloat(float value) {
        return DensityHelpers.toSizeFloat(this, value);
    }

    @Override
    public long toPackedSize(long value) {
        return DensityHelpers.toPackedSize(this, value);
    }




}
