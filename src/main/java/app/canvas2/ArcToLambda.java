/*
 * Deferred path step that emits an arcTo at toPosition, shifted by the path's current translation,
 * and then moves the pen to the explicit end point (endX, endY), shifted the same way.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ArcToLambda implements kotlin.jvm.functions.Function1 {
    public final float endX;
    public final float endY;
    public final CanvasPath position;
    public final float radiusX;
    public final float radiusY;
    public final float startAngle;
    public final float sweepAngle;
    public final long toPosition;

    public ArcToLambda(CanvasPath position, long toPosition, float radiusX, float radiusY, float startAngle, float sweepAngle, float endX, float endY) {
        this.position = position;
        this.toPosition = toPosition;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath position = this.position;
        long toPosition = this.toPosition;
        float radiusX = this.radiusX;
        float radiusY = this.radiusY;
        float startAngle = this.startAngle;
        float sweepAngle = this.sweepAngle;
        float endX = this.endX;
        float endY = this.endY;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The final flag is fixed to true here, unlike ArcOffsetLambda, which takes it from a
        // field.
        CanvasPath.Companion.arcTo(context, position.translateX + Offset.getX(toPosition), position.translateY + Offset.getY(toPosition), radiusX, radiusY, startAngle, sweepAngle, true);
        // The follow-up moveTo pins the pen to the given end coordinates, so the next step starts
        // from a known point.
        CanvasPathKt.moveTo(context, position.translateX + endX, position.translateY + endY);
        return Unit.INSTANCE;
    }
}
