/*
 * Stateless function that reads a Vector1D's value back as a Float, through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Vector1DToFloat implements Function1 {
    public static final Vector1DToFloat INSTANCE;

    static {
        Vector1DToFloat toFloat = new Vector1DToFloat();
        INSTANCE = toFloat;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector1D vector = (Vector1D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // The float is autoboxed to Float. A null argument fails the check above, and a
        // non-Vector1D argument fails the cast.
        return vector.getValue();
    }
}
