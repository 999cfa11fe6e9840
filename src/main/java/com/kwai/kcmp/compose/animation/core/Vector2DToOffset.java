/*
 * Stateless function that packs a Vector2D's two floats into a boxed Size2, through one shared
 * INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import geometry.Size2;
import geometry.SizeUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Vector2DToOffset implements Function1 {
    public static final Vector2DToOffset INSTANCE;

    static {
        Vector2DToOffset size2 = new Vector2DToOffset();
        INSTANCE = size2;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector2D vector = (Vector2D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // v1 and v2 are passed to SizeUtil.pack in that order, without rounding or clamping.
        return Size2.box(SizeUtil.pack(vector.getV1(), vector.getV2()));
    }
}
