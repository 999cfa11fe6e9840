/*
 * Shared, stateless no-op Kotlin Function1 that casts its argument to Long, discards it and
 * returns Unit.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class LongConsumer implements Function1 {
    public static final LongConsumer INSTANCE = new LongConsumer();

    @Override
    public final Object invoke(Object o) {
        // A non-Long argument fails here with ClassCastException; a null passes the cast.
        Long value = (Long) o;
        return Unit.INSTANCE;
    }
}
