/*
 * Replays one path inside another. The child path is shifted by the parent's translation plus an
 * offset, applied to the context, and then shifted back, after which the pen moves to a point in
 * parent coordinates. Because the child's translation fields are changed in place, the subtraction
 * must mirror the addition exactly, or the child stays shifted for later use.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import geometry.Offset;

import graphics.Path2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DrawChildLambda implements kotlin.jvm.functions.Function1 {
    public final Path2 position;
    public final CanvasPath drawOffset;
    public final long offsetPosition;
    public final float translatedX;
    public final float translatedY;

    public DrawChildLambda(Path2 position, CanvasPath drawOffset, long offsetPosition, float translatedX, float translatedY) {
        this.position = position;
        this.drawOffset = drawOffset;
        this.offsetPosition = offsetPosition;
        this.translatedX = translatedX;
        this.translatedY = translatedY;
    }

    @Override
    public final Object invoke(Object obj) {
        Path2 position = this.position;
        CanvasPath drawOffset = this.drawOffset;
        long offsetPosition = this.offsetPosition;
        float translatedX = this.translatedX;
        float translatedY = this.translatedY;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The stored Path2 must be a CanvasPath; any other implementation makes this cast throw.
        CanvasPath path = (CanvasPath) position;
        // Shift the added path into place, replay it, then shift it back.
        path.translateX += drawOffset.translateX + Offset.getX(offsetPosition);
        path.translateY += drawOffset.translateY + Offset.getY(offsetPosition);
        path.applyTo(context);
        // A closed child gets an explicit lineTo back to its start point, in shifted coordinates,
        // before the shift is undone.
        if (path.closed) {
            CanvasPathKt.lineTo(context, path.translateX + path.startX, path.translateY + path.startY);
        }
        // Subtracting the same sums restores the child's original translation.
        path.translateX -= drawOffset.translateX + Offset.getX(offsetPosition);
        path.translateY -= drawOffset.translateY + Offset.getY(offsetPosition);
        // Example: parent translation (5, 5) with translated point (10, 0) moves the pen to (15,
        // 5).
        CanvasPathKt.moveTo(context, drawOffset.translateX + translatedX, drawOffset.translateY + translatedY);
        return Unit.INSTANCE;
    }
}
