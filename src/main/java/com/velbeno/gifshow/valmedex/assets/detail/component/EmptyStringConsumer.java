package com.velbeno.gifshow.valmedex.assets.detail.component;

import g12.l_2;

import h02.a2_2;

import h12.l0_2;

/**
 * Stateless singleton callback. It casts its argument to String and returns a2_2.a without using
 * the value.
 */
public final class EmptyStringConsumer implements l_2 {
    public static final EmptyStringConsumer INSTANCE = new EmptyStringConsumer();

    @Override
    public final Object invoke(Object value) {
        l0_2.p((String) value, "value");
        return a2_2.a;
    }
}
