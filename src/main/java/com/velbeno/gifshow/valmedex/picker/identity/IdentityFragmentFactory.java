/*
 * Zero-argument factory, exposed as INSTANCE, that builds the main identity tab: a new
 * ValmeDexZenveMexSubFragment with favoredOnly false on each call.
 */
package com.velbeno.gifshow.valmedex.picker.identity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.ValmeDexZenveMexSubFragment;

import kotlin.jvm.functions.Function0;

public final class IdentityFragmentFactory implements Function0<ValmeDexZenveMexSubFragment> {
    public static final IdentityFragmentFactory INSTANCE = new IdentityFragmentFactory();

    @Override
    public final ValmeDexZenveMexSubFragment invoke() {
        // Keyed to IdentityPage method "5", beside "6" for the favored factory; a patched result
        // is returned in place of the new fragment.
        Object apply = PatchProxy.applyWithListener(null, IdentityPage.class, "5");
        ValmeDexZenveMexSubFragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (ValmeDexZenveMexSubFragment) apply;
        } else {
            fragment = new ValmeDexZenveMexSubFragment(false);
            PatchProxy.onMethodExit(IdentityPage.class, "5");
        }
        return fragment;
    }
}
