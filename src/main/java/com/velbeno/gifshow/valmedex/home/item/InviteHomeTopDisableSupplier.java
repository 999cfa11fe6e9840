package com.velbeno.gifshow.valmedex.home.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.invite.InviteHomeTopDisableAction;

import core.NoResult;

import lambda.NoArgFunction;

import storage.KeyValueStore;

/**
 * Singleton no-argument function that stores invite_home_top_disable as true in KeyValueStore and
 * returns NoResult. Its proxy hooks are keyed to InviteHomeTopDisableAction.
 */
public final class InviteHomeTopDisableSupplier implements NoArgFunction {
    public static final InviteHomeTopDisableSupplier INSTANCE = new InviteHomeTopDisableSupplier();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, InviteHomeTopDisableAction.class, "2");
        if (apply != PatchProxyResult.class) {
            return (NoResult) apply;
        }
        KeyValueStore.INSTANCE.putBoolean("invite_home_top_disable", true);
        NoResult result = NoResult.INSTANCE;
        PatchProxy.onMethodExit(InviteHomeTopDisableAction.class, "2");
        return result;
    }
}
