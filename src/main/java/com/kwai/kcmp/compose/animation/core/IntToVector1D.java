/*
 * Stateless function that turns a boxed Integer into a Vector1D, through one shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;

public final class IntToVector1D implements Function1 {
    public static final IntToVector1D INSTANCE;

    static {
        IntToVector1D vector1D = new IntToVector1D();
        INSTANCE = vector1D;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing: null throws NullPointerException and a non-Integer throws ClassCastException.
        int value = ((Integer) obj).intValue();
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        return new Vector1D(value);
    }
}
