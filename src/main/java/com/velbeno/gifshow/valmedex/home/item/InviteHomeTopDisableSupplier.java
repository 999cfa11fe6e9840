/*
 * Stateless action object for callers that take a Function0, so one shared instance serves every
 * caller and each call sets the same flag again.
 */
package com.velbeno.gifshow.valmedex.home.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storage.KeyValueStore;

/**
 * Singleton no-argument function that stores invite_home_top_disable as true in KeyValueStore and
 * returns Unit.
 */
public final class InviteHomeTopDisableSupplier implements Function0<Unit> {
    public static final InviteHomeTopDisableSupplier INSTANCE = new InviteHomeTopDisableSupplier();

    @Override
    public final Unit invoke() {
        // Any value other than the PatchProxyResult class marker is taken as the result, and the
        // store write is skipped.
        Object apply = PatchProxy.applyWithListener(null, InviteHomeTopDisableSupplier.class, "2");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        KeyValueStore.INSTANCE.putBoolean("invite_home_top_disable", true);
        Unit result = Unit.INSTANCE;
        // Paired with applyWithListener above and reached only on the path that performed the
        // write.
        PatchProxy.onMethodExit(InviteHomeTopDisableSupplier.class, "2");
        return result;
    }
}
