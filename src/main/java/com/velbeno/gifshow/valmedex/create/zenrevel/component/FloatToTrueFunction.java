/*
 * Singleton Kotlin function that ignores its Float argument, null included, and always answers
 * true.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import kotlin.jvm.functions.Function1;

public final class FloatToTrueFunction implements Function1<Float, Boolean> {
    public static final FloatToTrueFunction INSTANCE = new FloatToTrueFunction();

    @Override
    public final Boolean invoke(Float value) {
        return Boolean.TRUE;
    }
}
