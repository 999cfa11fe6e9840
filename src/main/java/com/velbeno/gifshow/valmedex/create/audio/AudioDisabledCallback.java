/*
 * Stateless Function1 that takes a TitleBarViewModel.TitleBarState, switches its title off and
 * returns Unit. One shared instance serves all callers.
 */
package com.velbeno.gifshow.valmedex.create.audio;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.upload2.TitleBarViewModel;

public final class AudioDisabledCallback implements Function1 {

    public static final AudioDisabledCallback instance = new AudioDisabledCallback();

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a TitleBarState.
        TitleBarViewModel.TitleBarState it = (TitleBarViewModel.TitleBarState) obj;
        // Uses GarveRaViewModel's key "14". A non-default result from PatchProxy replaces the
        // body entirely.
        Object result = PatchProxy.applyOneRefsWithListener(it, null, GarveRaViewModel.class, "14");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            Intrinsics.checkNotNullParameter(it, "it");
            it.setShowTitle(false);
            unit = Unit.INSTANCE;
            // onMethodExit is reached only when the body ran, not when PatchProxy supplied the
            // result.
            PatchProxy.onMethodExit(GarveRaViewModel.class, "14");
        }
        return unit;
    }
}
