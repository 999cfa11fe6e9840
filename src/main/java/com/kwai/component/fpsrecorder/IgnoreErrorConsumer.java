package com.kwai.component.fpsrecorder;

import ph2.g_2;

/**
 * Shared stateless error handler; every error passed in is dropped.
 */
public final class IgnoreErrorConsumer implements g_2 {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Object obj) {
        // errors are ignored
    }
}
