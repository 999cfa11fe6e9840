/*
 * Stateless function that converts a PathEffect's four edges into a Vector4D, through one shared
 * INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector4D;
import animation.VectorConverters;

import geometry.PathEffect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RectToVector4D implements Function1 {
    public static final RectToVector4D INSTANCE;

    static {
        RectToVector4D vector4 = new RectToVector4D();
        INSTANCE = vector4;
    }

    @Override
    public final Object invoke(Object obj) {
        PathEffect rect = (PathEffect) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(rect, "it");
        // Components are filled in the order left, top, right, bottom; Vector4DToRect reads v1 to
        // v4 in that same order.
        return new Vector4D(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
    }
}
