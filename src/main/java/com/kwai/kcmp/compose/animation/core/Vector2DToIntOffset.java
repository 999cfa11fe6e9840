/*
 * Stateless function that rounds a Vector2D to whole numbers and packs them into an IntOffset,
 * through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import unit.OffsetPacker;
import unit.IntOffset;

public final class Vector2DToIntOffset implements Function1 {
    public static final Vector2DToIntOffset INSTANCE;

    static {
        Vector2DToIntOffset intOffset = new Vector2DToIntOffset();
        INSTANCE = intOffset;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector2D vector = (Vector2D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // roundToInt rounds half up and throws on NaN. For example, (2.5, -2.5) becomes (3, -2).
        // v1 gives x and v2 gives y.
        return IntOffset.box(OffsetPacker.pack(MathKt.roundToInt(vector.getV1()), MathKt.roundToInt(vector.getV2())));
    }
}
