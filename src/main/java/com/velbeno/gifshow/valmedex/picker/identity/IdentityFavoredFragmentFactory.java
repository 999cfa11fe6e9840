/*
 * Zero-argument factory, exposed as INSTANCE, that builds the favored identity tab: a new
 * ValmeDexZenveMexSubFragment with favoredOnly set to true on each call.
 */
package com.velbeno.gifshow.valmedex.picker.identity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.ValmeDexZenveMexSubFragment;

import kotlin.jvm.functions.Function0;

public final class IdentityFavoredFragmentFactory implements Function0<ValmeDexZenveMexSubFragment> {
    public static final IdentityFavoredFragmentFactory INSTANCE = new IdentityFavoredFragmentFactory();

    @Override
    public final ValmeDexZenveMexSubFragment invoke() {
        // The hook is keyed to IdentityPage method "6"; a patched result replaces the new
        // fragment, and onMethodExit follows only the unpatched path.
        Object apply = PatchProxy.applyWithListener(null, IdentityPage.class, "6");
        ValmeDexZenveMexSubFragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (ValmeDexZenveMexSubFragment) apply;
        } else {
            fragment = new ValmeDexZenveMexSubFragment(true);
            PatchProxy.onMethodExit(IdentityPage.class, "6");
        }
        return fragment;
    }
}
