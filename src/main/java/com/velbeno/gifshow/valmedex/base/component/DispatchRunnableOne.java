/*
 * Runnable that FenmeRexModel.dispatchLifecycleIntent posts to MainThreadRunner when an intent's
 * exact class has entries in lifecycleActions. It holds one component/listener pair and the
 * intent; run passes the intent to the pair's second element unless PatchProxy.applyVoid returns
 * true first.
 */
package com.velbeno.gifshow.valmedex.base.component;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

public final class DispatchRunnableOne implements Runnable {

    public final Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>> pair;
    public final Object intent;

    public DispatchRunnableOne(Pair<? extends ValmeDexBaseComponent<?>, ? extends Function1<Object, Unit>> pair, Object intent) {
        // The unchecked cast only widens the wildcard pair to the stored type; run never reads the
        // first element.
        this.pair = (Pair<ValmeDexBaseComponent<?>, Function1<Object, Unit>>) (Pair) pair;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, DispatchRunnableOne.class, "1")) {
            return;
        }
        this.pair.getSecond().invoke(this.intent);
    }
}
