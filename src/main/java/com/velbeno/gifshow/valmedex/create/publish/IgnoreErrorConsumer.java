package com.velbeno.gifshow.valmedex.create.publish;

import wj2.g_2;

/**
 * Shared error consumer that drops every Throwable it receives.
 */
public final class IgnoreErrorConsumer<T> implements g_2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
