/*
 * Applies Transform2 operations to the canvas of the DrawContext it was built with, fetching the
 * canvas on each call so that a swapped canvas is used. rotate and scale move the origin to the
 * pivot, apply the change and move back, so the pivot point stays fixed. clipRect does not clip
 * the canvas; it shrinks the context size and shifts the origin.
 */
package kcmp.canvas;

import geometry.Offset;
import geometry.Size2;
import geometry.SizeUtil;

import graphics.Canvas2;
import graphics.Path2;

import kotlin.jvm.internal.Intrinsics;

public final class DrawScopeTransform implements Transform2 {
    public final DrawContext drawScope;

    public DrawScopeTransform(DrawContext drawScope) {
        this.drawScope = drawScope;
    }

    @Override
    public long getSize() {
        return drawScope.getSize();
    }

    @Override
    public long getCenter() {
        return SizeUtil.center(getSize());
    }

    @Override
    public void transform(float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        Canvas2 canvas = drawScope.getCanvas();
        canvas.concat(matrix);
    }

    @Override
    public void translate(float left, float top) {
        drawScope.getCanvas().translate(left, top);
    }

    @Override
    public void clipPath(Path2 path, int clipOp) {
        Intrinsics.checkNotNullParameter(path, "path");
        Canvas2 canvas = drawScope.getCanvas();
        canvas.clipPath(path, clipOp);
    }

    @Override
    public void rotate(float degrees, long pivot) {
        Canvas2 canvas = drawScope.getCanvas();
        canvas.translate(Offset.getX(pivot), Offset.getY(pivot));
        canvas.rotate(degrees);
        canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot));
    }

    @Override
    public void scale(float scaleX, float scaleY, long pivot) {
        Canvas2 canvas = drawScope.getCanvas();
        canvas.translate(Offset.getX(pivot), Offset.getY(pivot));
        canvas.scale(scaleX, scaleY);
        canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot));
    }

    /**
     * Treats right and bottom as inset distances: with size 100 by 80 and insets left 10, top 5,
     * right 20, bottom 15, the new size is 70 by 60 and the origin moves by (10, 5).
     */
    @Override
    public void clipRect(float left, float top, float right, float bottom) {
        Canvas2 canvas = drawScope.getCanvas();
        DrawContext context = drawScope;
        long size = SizeUtil.pack(Size2.getWidth(getSize()) - (right + left),
                Size2.getHeight(getSize()) - (bottom + top));
        // A negative width or height throws before setSize, so the size and the canvas stay
        // unchanged.
        if (!(Size2.getWidth(size) >= 0.0f && Size2.getHeight(size) >= 0.0f))  {
            String message = "Width and height must be greater than or equal to zero".toString();
            throw new IllegalArgumentException(message);
        }
        context.setSize(size);
        canvas.translate(left, top);
    }

    /**
     * Passes the four edges and clipOp straight to canvas.clipRect.
     */
    @Override
    public void clipRoundRect(float left, float top, float right, float bottom, int clipOp) {
        Canvas2 canvas = drawScope.getCanvas();
        canvas.clipRect(left, top, right, bottom, clipOp);
    }
}
