package com.velbeno.gifshow.valmedex.base.component;

import com.kwai.robust.PatchProxy;

import yi2.l_2;

import zh2.b2_2;
import zh2.m0_2;

/**
 * Delivers one supertype-matched lifecycle intent to its component's action. Lifecycle state is
 * not checked again here. A true result from applyVoid skips delivery.
 */
public final class FenmeRexModel$DispatchRunnableTwo implements Runnable {

    public final m0_2<ValmeDexBaseComponent<?>, l_2<Object, b2_2>> pair;
    public final Object intent;

    public FenmeRexModel$DispatchRunnableTwo(m0_2<? extends ValmeDexBaseComponent<?>, ? extends l_2<Object, b2_2>> pair, Object intent) {
        this.pair = (m0_2<ValmeDexBaseComponent<?>, l_2<Object, b2_2>>) (m0_2) pair;
        this.intent = intent;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, FenmeRexModel$DispatchRunnableTwo.class, "1")) {
            return;
        }
        this.pair.getSecond().invoke(this.intent);
    }
}
