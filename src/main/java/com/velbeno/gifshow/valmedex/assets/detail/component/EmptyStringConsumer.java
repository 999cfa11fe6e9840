/*
 * Singleton Function1 that casts its argument to String, rejects null, and ignores the value,
 * always returning Unit.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStringConsumer implements Function1 {
    public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((String) value, "value");
        return Unit.INSTANCE;
    }
}
