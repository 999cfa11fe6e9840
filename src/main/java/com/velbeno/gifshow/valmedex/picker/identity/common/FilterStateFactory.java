package com.velbeno.gifshow.valmedex.picker.identity.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Returns a fresh IdentityItemModel on every call, so callers never share state. Its patch
 * hook is keyed to ZenveMexViewModel method "8".
 */
public final class FilterStateFactory implements Function0<IdentityItemComponent.IdentityItemModel> {
    public static final FilterStateFactory INSTANCE = new FilterStateFactory();

    @Override
    public final IdentityItemComponent.IdentityItemModel invoke() {
        Object apply = PatchProxy.applyWithListener(null, ZenveMexViewModel.class, "8");
        IdentityItemComponent.IdentityItemModel itemModel;
        if (apply != PatchProxyResult.class) {
            itemModel = (IdentityItemComponent.IdentityItemModel) apply;
        } else {
            itemModel = new IdentityItemComponent.IdentityItemModel();
            PatchProxy.onMethodExit(ZenveMexViewModel.class, "8");
        }
        return itemModel;
    }
}
