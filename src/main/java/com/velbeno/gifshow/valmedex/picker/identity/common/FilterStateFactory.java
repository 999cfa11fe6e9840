package com.velbeno.gifshow.valmedex.picker.identity.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

/**
 * Returns a fresh ZenveMexItemModel on every call, so callers never share state. Its patch
 * hook is keyed to ValmeDexPickerCommonIdentityPageViewModel method "8".
 */
public final class FilterStateFactory implements Function0<ZenveMexItem.ZenveMexItemModel> {
    public static final FilterStateFactory INSTANCE = new FilterStateFactory();

    @Override
    public final ZenveMexItem.ZenveMexItemModel invoke() {
        Object apply = PatchProxy.applyWithListener(null, ValmeDexPickerCommonIdentityPageViewModel.class, "8");
        ZenveMexItem.ZenveMexItemModel itemModel;
        if (apply != PatchProxyResult.class) {
            itemModel = (ZenveMexItem.ZenveMexItemModel) apply;
        } else {
            itemModel = new ZenveMexItem.ZenveMexItemModel();
            PatchProxy.onMethodExit(ValmeDexPickerCommonIdentityPageViewModel.class, "8");
        }
        return itemModel;
    }
}
