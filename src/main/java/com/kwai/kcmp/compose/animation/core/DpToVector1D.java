/*
 * Stateless function that wraps a DpUtils value's float in a Vector1D; one shared INSTANCE is
 * created statically.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.TypeConverter;
import animation.Vector1D;
import animation.VectorConverters;

import kotlin.jvm.functions.Function1;

import unit.DpUtils;

public final class DpToVector1D implements Function1 {
    public static final DpToVector1D INSTANCE;

    static {
        DpToVector1D vector1D = new DpToVector1D();
        INSTANCE = vector1D;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-DpUtils argument throws ClassCastException; the value is copied as is, so 12.5
        // gives Vector1D(12.5).
        DpUtils dpUtils = (DpUtils) obj;
        TypeConverter<Float, Vector1D> typeConverter = VectorConverters.floatConverter;
        return new Vector1D(dpUtils.getValue());
    }
}
