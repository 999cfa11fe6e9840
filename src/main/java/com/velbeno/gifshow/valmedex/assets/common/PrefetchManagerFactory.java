/*
 * Supplies prefetch managers through the Function0 interface, so callers can obtain one lazily or
 * repeatedly. The PatchProxy hooks are keyed to ItemViewModel's id "5", not to this class.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.prefetch.ValmeDexPrefetchManager;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new ValmeDexPrefetchManager on every invoke. Only the factory itself is a singleton.
 */
public final class PrefetchManagerFactory implements Function0 {
    public static final PrefetchManagerFactory INSTANCE = new PrefetchManagerFactory();

    @Override
    public final Object invoke() {
        Object applyWithListener = PatchProxy.applyWithListener(null, ValmeDexCommonAssetItemComponent.ItemViewModel.class, "5");
        if (applyWithListener != PatchProxyResult.class) {
            return (ValmeDexPrefetchManager) applyWithListener;
        }
        ValmeDexPrefetchManager manager = new ValmeDexPrefetchManager();
        // The exit hook runs only on the normal path, after construction succeeds; a patched
        // result returns before it.
        PatchProxy.onMethodExit(ValmeDexCommonAssetItemComponent.ItemViewModel.class, "5");
        return manager;
    }
}
