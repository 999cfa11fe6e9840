/*
 * Deferred path step that forwards an arcTo call to CanvasPath.Companion, using the stored offset
 * shifted by the path's translation. Radii, start and sweep angles and the isMoveTo flag pass
 * through unchanged; only the position is translated.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ArcOffsetLambda implements kotlin.jvm.functions.Function1 {
    public final boolean isMoveTo;
    public final CanvasPath offsetPosition;
    public final float radiusX;
    public final float radiusY;
    public final float startAngle;
    public final float sweepAngle;
    public final long offset;

    public ArcOffsetLambda(CanvasPath offsetPosition, long offset, float radiusX, float radiusY, float startAngle, float sweepAngle, boolean isMoveTo) {
        this.offsetPosition = offsetPosition;
        this.offset = offset;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.isMoveTo = isMoveTo;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath offsetPosition = this.offsetPosition;
        long offset = this.offset;
        float radiusX = this.radiusX;
        float radiusY = this.radiusY;
        float startAngle = this.startAngle;
        float sweepAngle = this.sweepAngle;
        boolean isMoveTo = this.isMoveTo;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The translation is read from offsetPosition on every invoke, so a temporary shift of
        // translateX or translateY, such as the one DrawChildLambda applies, moves where this arc
        // lands.
        CanvasPath.Companion.arcTo(context, offsetPosition.translateX + Offset.getX(offset), offsetPosition.translateY + Offset.getY(offset), radiusX, radiusY, startAngle, sweepAngle, isMoveTo);
        return Unit.INSTANCE;
    }
}
