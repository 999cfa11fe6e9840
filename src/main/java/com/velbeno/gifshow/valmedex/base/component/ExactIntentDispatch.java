/*
 * Bundles a component and callback pair with an intent object, deferring the callback until run,
 * which passes it that intent.
 */
package com.velbeno.gifshow.valmedex.base.component;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExactIntentDispatch implements Runnable {

    public final Object intent;
    public final Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>> pair;

    public ExactIntentDispatch(Pair<? extends ValmeDexBaseComponent<?>, ? extends Function1<Object, Unit>> pair, Object obj) {
        // Unchecked cast through raw Pair; a wrongly typed callback fails only when invoked.
        this.pair = (Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>) (Pair) pair;
        this.intent = obj;
    }

    @Override
    public final void run() {
        this.pair.getSecond().invoke(this.intent);
    }
}
