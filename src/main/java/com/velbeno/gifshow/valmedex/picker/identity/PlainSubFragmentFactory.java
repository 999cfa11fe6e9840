package com.velbeno.gifshow.valmedex.picker.identity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.picker.identity.common.ValmeDexZenveMexSubFragment;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer used by ZenveMexPage. Each call builds a new
 * ValmeDexZenveMexSubFragment with audioOnly false. The PatchProxy key is
 * ZenveMexPage.class with "5".
 */
public final class PlainSubFragmentFactory implements Function0 {
    public static final PlainSubFragmentFactory INSTANCE = new PlainSubFragmentFactory();

    @Override
    public final Object invoke() {
        Object apply = PatchProxy.applyWithListener((Object) null, ZenveMexPage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexZenveMexSubFragment) apply;
        }
        ValmeDexZenveMexSubFragment valmeDexZenveMexSubFragment = new ValmeDexZenveMexSubFragment(false);
        PatchProxy.onMethodExit(ZenveMexPage.class, "5");
        return valmeDexZenveMexSubFragment;
    }
}
