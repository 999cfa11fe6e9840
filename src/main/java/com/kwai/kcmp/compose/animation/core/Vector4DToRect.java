/*
 * Stateless function that builds a PathEffect from a Vector4D, through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.Vector4D;
import animation.VectorConverters;

import geometry.PathEffect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Vector4DToRect implements Function1 {
    public static final Vector4DToRect INSTANCE;

    static {
        Vector4DToRect vector4 = new Vector4DToRect();
        INSTANCE = vector4;
    }

    @Override
    public final Object invoke(Object obj) {

        Vector4D vector = (Vector4D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // v1 to v4 are passed in order to the PathEffect constructor. This is the same order in
        // which RectToVector4D fills them from the left, top, right and bottom edges.
        return new PathEffect(vector.v1, vector.v2, vector.v3, vector.v4);
    }
}
