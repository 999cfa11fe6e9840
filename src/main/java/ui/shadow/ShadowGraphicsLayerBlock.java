/*
 * A function that copies one ShadowGraphicsLayerElement's shadow settings into a graphics layer
 * scope: elevation in pixels, shape, clip, and the ambient and spot colors.
 */
package ui.shadow;

import graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShadowGraphicsLayerBlock implements Function1 {
  public final ShadowGraphicsLayerElement element;

    @Override
    public final Object invoke(Object o) {
        // Fields are read from the element on every call, so later changes to the element appear
        // in the next invocation; an argument that is not a scope fails this cast.
        GraphicsLayerScope scope = (GraphicsLayerScope)o;
        Intrinsics.checkNotNullParameter(scope, "<this>");
        scope.setShadowElevation(scope.toPx(element.elevation));
        scope.setShape(element.shape);
        scope.setClip(element.clip);
        scope.setAmbientShadowColor(element.ambientColor);
        scope.setSpotShadowColor(element.spotColor);
        return Unit.INSTANCE;
    }



  public ShadowGraphicsLayerBlock(final ShadowGraphicsLayerElement element) {
    super();
    this.element = element;
  }
}
