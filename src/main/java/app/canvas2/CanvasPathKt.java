/*
 * Turns canvas drawing commands into named method reports on a CanvasContext's render view. Each
 * helper divides its positions, radius or line width by the context's scale, writes them into a
 * JsonObject under fixed keys, and passes the method name and JSON text to
 * PagerLogger.reportMethod$default. The path lambdas in this package reach moveTo and lineTo here,
 * so their translated coordinates are converted to scaled units at this one point.
 */
package app.canvas2;

import com.kwai.kcmp.core.nvi.serialization.json.JsonObject;

import org.jetbrains.annotations.NotNull;

import app.kcmp.base.BoolKt;

import app.kcmp.base.PagerLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CanvasPathKt {
    public static final float getScale(@NotNull CanvasContext canvasContext) {
        Intrinsics.checkNotNullParameter(canvasContext, "<this>");
        return canvasContext.scale;
    }

    public static final void setLineWidth(@NotNull CanvasContext canvasContext, float width) {
        Intrinsics.checkNotNullParameter(canvasContext, "<this>");
        // Example: width 3 at scale 1.5 is reported as width 2.
        float scale = width / getScale(canvasContext);
        JsonObject json = new JsonObject();
        json.putFloat("width", scale);
        // The JSON is serialised to a string before reporting, so later changes to the object do
        // not reach the renderer.
        PagerLogger.reportMethod$default(canvasContext.renderView, "lineWidth", json.toString(), null, 4, null);
    }

    public static final void lineTo(@NotNull CanvasContext canvasContext, float x, float y) {
        Intrinsics.checkNotNullParameter(canvasContext, "<this>");
        // Example: at scale 2 the point (10, 30) is reported as x 5, y 15.
        float scale = x / getScale(canvasContext);
        float scale2 = y / getScale(canvasContext);
        JsonObject json = new JsonObject();
        json.putFloat("x", scale);
        json.putFloat("y", scale2);
        PagerLogger.reportMethod$default(canvasContext.renderView, "lineTo", json.toString(), null, 4, null);
    }

    /**
     * Same scaling and keys as lineTo; only the reported method name differs.
     */
    public static final void moveTo(@NotNull CanvasContext canvasContext, float x, float y) {
        Intrinsics.checkNotNullParameter(canvasContext, "<this>");
        float scale = x / getScale(canvasContext);
        float scale2 = y / getScale(canvasContext);
        JsonObject json = new JsonObject();
        json.putFloat("x", scale);
        json.putFloat("y", scale2);
        PagerLogger.reportMethod$default(canvasContext.renderView, "moveTo", json.toString(), null, 4, null);
    }

    public static final void arc(@NotNull CanvasContext canvasContext, float x, float y, float radius, float startAngle, float endAngle, boolean counterclockwise) {
        Intrinsics.checkNotNullParameter(canvasContext, "<this>");
        float scale = x / getScale(canvasContext);
        float scale2 = y / getScale(canvasContext);
        // Radius is scaled like the position, but the angles below are sent unchanged because they
        // are in radians, not distance.
        float scale3 = radius / getScale(canvasContext);
        // A full circle is sent as a slightly shorter clockwise arc.
        if (((double) (startAngle + 6.2831855f)) == ((double) endAngle)) {
            // The match is exact: start 0 with end 6.2831855 becomes end 6.2731855, drawn
            // clockwise; a sweep that differs by float rounding passes through untouched.
            endAngle -= 0.01f;
            counterclockwise = false;
        }
        JsonObject json = new JsonObject();
        json.putFloat("x", scale);
        json.putFloat("y", scale2);
        json.putFloat("r", scale3);
        json.putFloat("sAngle", startAngle);
        json.putFloat("eAngle", endAngle);
        // The direction flag is sent as an int through BoolKt.toInt rather than as a JSON boolean.
        json.putInt("counterclockwise", BoolKt.toInt(counterclockwise));
        PagerLogger.reportMethod$default(canvasContext.renderView, "arc", json.toString(), null, 4, null);
    }

    public static final void bezierCurveTo(@NotNull CanvasContext canvasContext, float cp1x, float cp1y, float cp2x, float cp2y, float x, float y) {
        Intrinsics.checkNotNullParameter(canvasContext, "<this>");
        // All six values are scaled by the same factor, so both control points and the end point
        // stay consistent.
        float scale = cp1x / getScale(canvasContext);
        float scale2 = cp1y / getScale(canvasContext);
        float scale3 = cp2x / getScale(canvasContext);
        float scale4 = cp2y / getScale(canvasContext);
        float scale5 = x / getScale(canvasContext);
        float scale6 = y / getScale(canvasContext);
        JsonObject json = new JsonObject();
        json.putFloat("cp1x", scale);
        json.putFloat("cp1y", scale2);
        json.putFloat("cp2x", scale3);
        json.putFloat("cp2y", scale4);
        json.putFloat("x", scale5);
        json.putFloat("y", scale6);
        PagerLogger.reportMethod$default(canvasContext.renderView, "bezierCurveTo", json.toString(), null, 4, null);
    }
}
