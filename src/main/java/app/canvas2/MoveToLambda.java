/*
 * Deferred path step that moves the pen to (startX, startY) shifted by the owning path's
 * translation, read when invoked.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MoveToLambda implements kotlin.jvm.functions.Function1 {
    public final float startX;
    public final float startY;
    public final CanvasPath position;

    public MoveToLambda(CanvasPath position, float startX, float startY) {
        this.position = position;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath position = this.position;
        float startX = this.startX;
        float startY = this.startY;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Example: translation (4, -2) and start (10, 10) call moveTo(14, 8), which CanvasPathKt
        // then divides by scale.
        CanvasPathKt.moveTo(context, position.translateX + startX, position.translateY + startY);
        return Unit.INSTANCE;
    }
}
