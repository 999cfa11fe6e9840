/*
 * Creates a new MainScope on each invoke, unless a PatchProxy result under
 * CoverBackgroundComponent's key "12" is returned instead. The shared instance holds no scope, so
 * each caller owns and must cancel the scope it gets.
 */
package com.velbeno.gifshow.valmedex.my.item;

import app.valmedex.mine.CoverBackgroundComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class ScopeSupplier implements Function0 {
    public static final ScopeSupplier instance = new ScopeSupplier();

    @Override
    public final Object invoke() {
        Object result = PatchProxy.applyWithListener(null, CoverBackgroundComponent.class, "12");
        CoroutineScope scope;
        if (result != PatchProxyResult.class) {
            scope = (CoroutineScope) result;
        } else {
            scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
            // onMethodExit is called only when the scope was created here.
            PatchProxy.onMethodExit(CoverBackgroundComponent.class, "12");
        }
        return scope;
    }
}
