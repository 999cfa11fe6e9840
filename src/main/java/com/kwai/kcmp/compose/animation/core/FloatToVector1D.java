/*
 * Stateless function that turns a boxed Float into a Vector1D holding the same value, through a
 * shared INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;

public final class FloatToVector1D implements Function1 {
    public static final FloatToVector1D INSTANCE;

    static {
        FloatToVector1D vector1D = new FloatToVector1D();
        INSTANCE = vector1D;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing: null throws NullPointerException and a non-Float throws ClassCastException.
        float value = ((Float) obj).floatValue();
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        return new Vector1D(value);
    }
}
