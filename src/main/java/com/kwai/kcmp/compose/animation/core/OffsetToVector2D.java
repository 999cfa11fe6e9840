/*
 * Stateless function that converts a Size2 into a Vector2D of its width and height, through one
 * shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import geometry.Size2;

import kotlin.jvm.functions.Function1;

public final class OffsetToVector2D implements Function1 {
    public static final OffsetToVector2D INSTANCE;

    static {
        OffsetToVector2D offsetToVector2 = new OffsetToVector2D();
        INSTANCE = offsetToVector2;
    }

    @Override
    public final Object invoke(Object obj) {
        // The expected argument is a Size2, so any other type throws ClassCastException.
        Size2 offset = (Size2) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        return new Vector2D(Size2.getWidth(offset.getPackedValue()), Size2.getHeight(offset.getPackedValue()));
    }
}
