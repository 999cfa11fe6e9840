package com.velbeno.gifshow.valmedex.picker.history;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.history.work.ValmeDexRalraToWorkFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds the work tab fragment. The patch key is filed under the page class, so a patch for
 * this must target ValmeDexRalraToPage with key "11".
 */
public final class HistoryWorkFragmentFactory implements Function0 {
    public static final HistoryWorkFragmentFactory instance = new HistoryWorkFragmentFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, ValmeDexRalraToPage.class, "11");
        ValmeDexRalraToWorkFragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (ValmeDexRalraToWorkFragment) apply;
        } else {
            fragment = new ValmeDexRalraToWorkFragment();
            // The exit hook runs only on the unpatched path.
            PatchProxy.onMethodExit(ValmeDexRalraToPage.class, "11");
        }
        return fragment;
    }
}
