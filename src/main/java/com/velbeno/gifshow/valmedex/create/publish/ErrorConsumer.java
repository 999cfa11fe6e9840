package com.velbeno.gifshow.valmedex.create.publish;

import ty1.g_2;

public final class ErrorConsumer<T> implements g_2 {
    /**
     * A single shared instance; every error passed to accept is dropped.
     */
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public void accept(Object throwable) {
        // Errors are ignored.
    }
}
