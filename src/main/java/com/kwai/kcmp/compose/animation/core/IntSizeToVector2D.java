/*
 * Stateless function that converts an IntSize into a Vector2D, through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;

import unit.IntSize;

public final class IntSizeToVector2D implements Function1 {
    public static final IntSizeToVector2D INSTANCE;

    static {
        IntSizeToVector2D sizeToVector2 = new IntSizeToVector2D();
        INSTANCE = sizeToVector2;
    }

    @Override
    public final Object invoke(Object obj) {
        IntSize intSize = (IntSize) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        // Width becomes the first component and height the second, both read from the same packed
        // value.
        return new Vector2D(IntSize.getWidth(intSize.getPackedValue()), IntSize.getHeight(intSize.getPackedValue()));
    }
}
