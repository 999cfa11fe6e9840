/*
 * Stateless function that rounds a Vector2D to a non-negative IntSize, through one shared
 * INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import unit.IntSize;
import unit.IntSizePacker;

public final class Vector2DToIntSize implements Function1 {
    public static final Vector2DToIntSize INSTANCE;

    static {
        Vector2DToIntSize intSize = new Vector2DToIntSize();
        INSTANCE = intSize;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector2D vector = (Vector2D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // Each component is rounded first and then raised to at least 0, so (-3.4, 7.6) gives a
        // width of 0 and a height of 8. NaN makes roundToInt throw.
        return IntSize.box(IntSizePacker.pack(RangesKt.coerceAtLeast(MathKt.roundToInt(vector.getV1()), 0), RangesKt.coerceAtLeast(MathKt.roundToInt(vector.getV2()), 0)));
    }
}
