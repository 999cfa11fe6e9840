/*
 * Shared RxJava Consumer that discards every value it receives, for use wherever a callback is
 * required.
 */
package com.velbeno.gifshow.valmedex.publish;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer<T> implements Consumer<T> {

    public static final IgnoreErrorConsumer instance;

    static {
        instance = new IgnoreErrorConsumer();
    }

    /**
     * Empty body: nothing is logged or rethrown.
     */
    @Override
    public void accept(T t) {
    }
}
