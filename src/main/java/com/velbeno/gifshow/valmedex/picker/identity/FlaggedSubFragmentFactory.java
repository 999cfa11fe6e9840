package com.velbeno.gifshow.valmedex.picker.identity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.ValmeDexZenveMexSubFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer used by ZenveMexPage. Each call builds a new
 * ValmeDexZenveMexSubFragment with audioOnly true. The PatchProxy key is
 * ZenveMexPage.class with "6".
 */
public final class FlaggedSubFragmentFactory implements Function0 {
    public static final FlaggedSubFragmentFactory INSTANCE = new FlaggedSubFragmentFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener((Object) null, ZenveMexPage.class, "6");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexZenveMexSubFragment) apply;
        }
        ValmeDexZenveMexSubFragment valmeDexZenveMexSubFragment = new ValmeDexZenveMexSubFragment(true);
        PatchProxy.onMethodExit(ZenveMexPage.class, "6");
        return valmeDexZenveMexSubFragment;
    }
}
