package com.kwai.kcmp.core.module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A module callback for calls whose answer is not awaited: it does nothing.
 */
public final class EmptyCallback implements Function1<Object, Unit> {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
