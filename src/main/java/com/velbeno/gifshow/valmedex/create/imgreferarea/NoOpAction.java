/*
 * Shared zero-argument callback whose invoke does nothing and only returns Kotlin's Unit
 * singleton.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
