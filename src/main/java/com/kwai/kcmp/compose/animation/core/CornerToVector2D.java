/*
 * Stateless function that converts an Offset into a Vector2D of its x and y, read from the packed
 * value. One shared INSTANCE is created in the static initializer.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import geometry.Offset;

import kotlin.jvm.functions.Function1;

public final class CornerToVector2D implements Function1 {
    public static final CornerToVector2D INSTANCE;

    static {
        CornerToVector2D vector2 = new CornerToVector2D();
        INSTANCE = vector2;
    }

    @Override
    public final Object invoke(Object obj) {

        // A non-Offset argument throws ClassCastException, and a null one fails at getPackedValue.
        Offset offset = (Offset) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        return new Vector2D(Offset.getX(offset.getPackedValue()), Offset.getY(offset.getPackedValue()));
    }
}
