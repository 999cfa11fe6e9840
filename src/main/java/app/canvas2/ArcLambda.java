/*
 * Deferred path step that, when invoked with a CanvasContext, emits an arc at endPos with the
 * stored radius and angles, shifted by the owning path's current translation. When isFirst is set,
 * it first moves the pen to startPos, shifted the same way, so the arc begins a fresh subpath. The
 * translation is read from the CanvasPath at invoke time, not when the lambda is built.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ArcLambda implements kotlin.jvm.functions.Function1 {
    public final float arcRadius;
    public final float endAngle;
    public final boolean isFirst;
    public final CanvasPath offset;
    public final long startPos;
    public final long endPos;
    public final float startAngle;

    public ArcLambda(boolean isFirst, CanvasPath offset, long startPos, long endPos, float arcRadius, float startAngle, float endAngle) {
        this.isFirst = isFirst;
        this.offset = offset;
        this.startPos = startPos;
        this.endPos = endPos;
        this.arcRadius = arcRadius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isFirst = this.isFirst;
        CanvasPath offset = this.offset;
        long startPos = this.startPos;
        long endPos = this.endPos;
        float arcRadius = this.arcRadius;
        float startAngle = this.startAngle;
        float endAngle = this.endAngle;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Only a first segment opens with moveTo; later segments continue from wherever the
        // previous step left the pen.
        if (isFirst) {
            CanvasPathKt.moveTo(context, offset.translateX + Offset.getX(startPos), offset.translateY + Offset.getY(startPos));
        }
        // Positions are packed longs unpacked through Offset.getX and getY before the translation
        // is added.
        CanvasPath.Companion.arc(context, offset.translateX + Offset.getX(endPos), offset.translateY + Offset.getY(endPos), arcRadius, startAngle, endAngle);
        return Unit.INSTANCE;
    }
}
