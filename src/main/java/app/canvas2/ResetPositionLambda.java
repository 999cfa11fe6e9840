/*
 * Deferred step that emits nothing to the canvas; it subtracts a packed offset from the path's
 * translation, which shifts the coordinates of later steps back by that amount.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPositionLambda implements kotlin.jvm.functions.Function1 {
    public final CanvasPath offset;
    public final long position;

    public ResetPositionLambda(CanvasPath offset, long position) {
        this.offset = offset;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath offset = this.offset;
        long position = this.position;
        Intrinsics.checkNotNullParameter((CanvasContext) obj, "<this>");
        // Changes shared state: every lambda of this path invoked afterwards reads the reduced
        // translation, so its order relative to the matching addition matters.
        offset.translateX -= Offset.getX(position);
        offset.translateY -= Offset.getY(position);
        return Unit.INSTANCE;
    }
}
