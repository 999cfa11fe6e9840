/*
 * Stateless function that turns a Vector1D into a boxed Integer, through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Vector1DToInt implements Function1 {
    public static final Vector1DToInt INSTANCE;

    static {
        Vector1DToInt vector1ToInt = new Vector1DToInt();
        INSTANCE = vector1ToInt;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector1D vector = (Vector1D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        // The Java cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2. NaN gives 0, and
        // values out of range clamp to the int limits.
        return Integer.valueOf((int) vector.getValue());
    }
}
