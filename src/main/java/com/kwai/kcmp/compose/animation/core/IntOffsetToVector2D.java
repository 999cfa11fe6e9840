package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;

import unit.IntOffset;

/**
 * Takes an IntOffset and returns Vector2D(x, y) read from its packed value; any other argument
 * type fails the cast.
 */
public final class IntOffsetToVector2D implements Function1 {
    public static final IntOffsetToVector2D INSTANCE;

    static {
        IntOffsetToVector2D offsetToVector2 = new IntOffsetToVector2D();
        INSTANCE = offsetToVector2;
    }

    @Override
    public final Object invoke(Object obj) {
        IntOffset offset = (IntOffset) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        return new Vector2D(IntOffset.xOf(offset.getPackedValue()), IntOffset.yOf(offset.getPackedValue()));
    }
}
