/*
 * Builds a ShapeDrawable shaped as a rounded-rectangle ring of even width, filled with the
 * diagonal gradient from GradientShaderFactory.
 */
package login4;

import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RoundGradientFactory {
    @NotNull
    public static final RoundGradientFactory INSTANCE = new RoundGradientFactory();

    @NotNull
    public final ShapeDrawable createRoundRectDrawable(
            @NotNull int[] colors,
            float radius,
            float inset) {
        // When patching is supported, a patch result other than the sentinel replaces the
        // drawable.
        if (PatchProxy.isSupport(RoundGradientFactory.class)) {
            Object result = PatchProxy.applyThreeRefs(colors, radius, inset, this, RoundGradientFactory.class, "1");
            if (result != PatchProxyResult.class) {
                return (ShapeDrawable) result;
            }
        }
        Intrinsics.checkNotNullParameter(colors, "colors");
        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values round every corner alike.
        float[] outerRadii = {
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        };
        // The same inset on all four sides cuts out an inner rectangle, which leaves a frame inset
        // units thick.
        RectF insets = new RectF(inset, inset, inset, inset);
        // Inner corners shrink by the inset so the ring keeps an even width around the bends. For
        // example, radius 12 and inset 2 give inner radius 10, and an inset larger than the radius
        // makes it negative.
        float innerRadius = radius - inset;
        float[] innerRadii = {
                innerRadius, innerRadius,
                innerRadius, innerRadius,
                innerRadius, innerRadius,
                innerRadius, innerRadius
        };
        RoundRectShape shape = new RoundRectShape(outerRadii, insets, innerRadii);
        GradientShaderFactory shaderFactory = new GradientShaderFactory(colors);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        // ShapeDrawable calls the factory's resize when its bounds change, so the gradient always
        // spans the current bounds.
        drawable.setShaderFactory(shaderFactory);
        return drawable;
    }
}
