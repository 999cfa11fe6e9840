/*
 * Supplies a ValmeDexTaskSubmit through Kotlin's Function0, first asking PatchProxy for a
 * replacement keyed to ValmeDexOmniPageViewModel and "20"; only when none comes back is a fresh
 * instance built.
 */
package com.velbeno.gifshow.valmedex.create.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui2.ValmeDexTaskSubmit;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new ValmeDexTaskSubmit on every invoke. The shared INSTANCE holds no state of its own.
 */
public final class OmniModelSupplier implements Function0 {
    public static final OmniModelSupplier INSTANCE = new OmniModelSupplier();

    @Override
    public final Object invoke() {
        ValmeDexTaskSubmit taskSubmit;
        Object apply = PatchProxy.applyWithListener(null, ValmeDexOmniPageViewModel.class, "20");
        // Any value other than the PatchProxyResult.class sentinel becomes the result, and the
        // constructor and exit call are skipped.
        if (apply != PatchProxyResult.class) {
            taskSubmit = (ValmeDexTaskSubmit) apply;
        } else {
            taskSubmit = new ValmeDexTaskSubmit();
            PatchProxy.onMethodExit(ValmeDexOmniPageViewModel.class, "20");
        }
        return taskSubmit;
    }
}
