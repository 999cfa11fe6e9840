/*
 * Deferred path step that reports a quadratic curve directly to the render view rather than
 * through CanvasPathKt. It adds the path's current translation to both the control point and the
 * end point, divides each by the context's scale, and reports them under the keys cpx, cpy, x and
 * y.
 */
package app.canvas2;

import app.canvas2.CanvasPath;
import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;

import app.kcmp.base.PagerLogger;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class QuadraticCurveLambda implements kotlin.jvm.functions.Function1 {
    public final float controlY;
    public final float endX;
    public final float endY;
    public final CanvasPath position;
    public final float controlX;

    public QuadraticCurveLambda(CanvasPath position, float controlX, float controlY, float endX, float endY) {
        this.position = position;
        this.controlX = controlX;
        this.controlY = controlY;
        this.endX = endX;
        this.endY = endY;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasPath position = this.position;
        float controlX = this.controlX;
        float controlY = this.controlY;
        float endX = this.endX;
        float endY = this.endY;
        CanvasContext context = (CanvasContext) obj;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // The translation is read once per invoke and applied to both points, so they shift
        // together.
        float translateX = position.translateX;
        float translateY = position.translateY;
        // Example: translation (10, 0), control (20, 40) and scale 2 give cpx 15 and cpy 20.
        float scale = (controlX + translateX) / CanvasPathKt.getScale(context);
        float scale2 = (controlY + translateY) / CanvasPathKt.getScale(context);
        float scale3 = (translateX + endX) / CanvasPathKt.getScale(context);
        float scale4 = (translateY + endY) / CanvasPathKt.getScale(context);
        JsonObject json = new JsonObject();
        json.putFloat("cpx", scale);
        json.putFloat("cpy", scale2);
        json.putFloat("x", scale3);
        json.putFloat("y", scale4);
        PagerLogger.reportMethod$default(context.renderView, "quadraticCurveTo", json.toString(), null, 4, null);
        return Unit.INSTANCE;
    }
}
