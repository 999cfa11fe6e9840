/*
 * Stateless function that turns a Vector1D back into a boxed DpUtils value, through one shared
 * INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unit.DpUtils;

public final class Vector1DToDp implements Function1 {
    public static final Vector1DToDp INSTANCE;

    static {
        Vector1DToDp vector1ToDp = new Vector1DToDp();
        INSTANCE = vector1ToDp;
    }

    @Override
    public final Object invoke(Object obj) {
        Vector1D vector = (Vector1D) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        Intrinsics.checkNotNullParameter(vector, "it");
        float value = vector.getValue();
        DpUtils.constructorImpl(value);
        // The float passes through unchanged, so Vector1D(12.5) gives a DpUtils of 12.5. A null
        // vector fails the check above.
        return DpUtils.box(value);
    }
}
