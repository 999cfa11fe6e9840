/*
 * Stateless function that builds a DpSize from a Vector2D, using v1 as the width and v2 as the
 * height, through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unit.DpSize;
import unit.DpUtils;

public final class Vector2DToSize implements Function1 {
    public static final Vector2DToSize INSTANCE;

    static {
        Vector2DToSize vector2 = new Vector2DToSize();
        INSTANCE = vector2;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector2D vector = (Vector2D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        float width = vector.getV1();
        DpUtils.constructorImpl(width);
        float height = vector.getV2();
        DpUtils.constructorImpl(height);
        // 两个 float 的原始位打包成一个 long：高 32 位为第一个值，低 32 位为第二个值
        long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        // The mask on the low half is required. Without it, a negative height's bits would
        // sign-extend to long and overwrite the width in the high 32 bits. For example, 1.0 and
        // 2.0 pack to 0x3F80000040000000.
        DpSize.constructorImpl(packed);
        return new DpSize(packed);
    }
}
