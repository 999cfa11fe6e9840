package com.velbeno.gifshow.valmedex.picker.history;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.history.upload.ValmeDexRalraToUploadFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds the upload tab fragment. The patch key is filed under the page class, so a patch
 * for this must target ValmeDexRalraToPage with key "12".
 */
public final class SoltaRexFragmentFactory implements Function0 {
    public static final SoltaRexFragmentFactory instance = new SoltaRexFragmentFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener(null, ValmeDexRalraToPage.class, "12");
        ValmeDexRalraToUploadFragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (ValmeDexRalraToUploadFragment) apply;
        } else {
            fragment = new ValmeDexRalraToUploadFragment();
            // The exit hook runs only on the unpatched path.
            PatchProxy.onMethodExit(ValmeDexRalraToPage.class, "12");
        }
        return fragment;
    }
}
