package com.velbeno.gifshow.valmedex.my.item;

import app.valmedex.mine.CoverBackgroundComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import wj2.d0_2;

import yi2.Function0;

/**
 * Supplies a coroutine scope. A patched result is used when present.
 */
public final class ScopeSupplier implements Function0 {
    public static final ScopeSupplier instance = new ScopeSupplier();

    @Override
    public final Object invoke() {
        Object result = PatchProxy.applyWithListener(null, CoverBackgroundComponent.class, "12");
        d0_2 scope;
        if (result != PatchProxyResult.class) {
            scope = (d0_2) result;
        } else {
            scope = kotlinx.coroutines.o_2.b();
            // onMethodExit is signalled only on the unpatched path.
            PatchProxy.onMethodExit(CoverBackgroundComponent.class, "12");
        }
        return scope;
    }
}
