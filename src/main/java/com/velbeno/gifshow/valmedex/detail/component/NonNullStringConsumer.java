/*
 * A shared Kotlin function that checks its argument is a non-null String and returns Unit.
 */
package com.velbeno.gifshow.valmedex.detail.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Accepts a string value and does nothing with it. */
public final class NonNullStringConsumer implements Function1 {
    public static final NonNullStringConsumer INSTANCE = new NonNullStringConsumer();

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails on the cast, and null fails the Intrinsics check.
        Intrinsics.checkNotNullParameter((String) obj, "value");
        return Unit.INSTANCE;
    }
}
