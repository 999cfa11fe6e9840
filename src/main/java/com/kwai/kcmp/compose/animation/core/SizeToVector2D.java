/*
 * Stateless function that converts a DpSize into a Vector2D of its width and height, through one
 * shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;

import unit.DpSize;

public final class SizeToVector2D implements Function1 {
    public static final SizeToVector2D INSTANCE;

    static {
        SizeToVector2D sizeToVector2 = new SizeToVector2D();
        INSTANCE = sizeToVector2;
    }

    @Override
    public final Object invoke(Object obj) {
        DpSize size = (DpSize) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        // Width becomes v1 and height becomes v2, both read from the same packed value.
        return new Vector2D(DpSize.widthOf(size.getPackedValue()), DpSize.heightOf(size.getPackedValue()));
    }
}
