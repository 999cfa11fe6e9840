/*
 * Deferred path step that draws a line to (offsetX, offsetY) shifted by the path's translation at
 * invoke time.
 */
package app.canvas2;

import app.canvas2.CanvasPath;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class TranslatedLineTo implements kotlin.jvm.functions.Function1 {
    public final float offsetX;
    public final float offsetY;
    public final CanvasPath position;

    public TranslatedLineTo(CanvasPath position, float offsetX, float offsetY) {
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath position = this.position;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Example: translation (3, 7) and offset (1, 1) call lineTo(4, 8); the division by scale
        // happens afterwards, so the translation uses the same unscaled units as the point.
        CanvasPathKt.lineTo(context, position.translateX + offsetX, position.translateY + offsetY);
        return Unit.INSTANCE;
    }
}
