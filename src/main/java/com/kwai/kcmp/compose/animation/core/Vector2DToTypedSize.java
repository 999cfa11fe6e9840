/*
 * Stateless function that packs a Vector2D's two floats into a boxed Offset, through one shared
 * INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector2D;
import animation.VectorConverters;

import geometry.Offset;
import geometry.OffsetFactory;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Vector2DToTypedSize implements Function1 {
    public static final Vector2DToTypedSize INSTANCE;

    static {
        Vector2DToTypedSize size2 = new Vector2DToTypedSize();
        INSTANCE = size2;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector2D vector = (Vector2D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // v1 and v2 are passed to OffsetFactory.pack in that order, without rounding.
        return Offset.box(OffsetFactory.pack(vector.getV1(), vector.getV2()));
    }
}
