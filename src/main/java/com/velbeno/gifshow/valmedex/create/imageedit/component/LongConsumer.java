package com.velbeno.gifshow.valmedex.create.imageedit.component;

import zh2.b2_2;

import yi2.l_2;

/**
 * Shared callback that ignores its argument, which must be a Long or null, and always returns
 * b2_2.a.
 */
public final class LongConsumer implements l_2 {
    public static final LongConsumer INSTANCE = new LongConsumer();

    @Override
    public final Object invoke(Object o) {
        Long value = (Long) o;
        return b2_2.a;
    }
}
