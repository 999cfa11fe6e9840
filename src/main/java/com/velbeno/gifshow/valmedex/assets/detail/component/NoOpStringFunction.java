/*
 * A single shared instance that accepts a String, throws on null, and otherwise returns Unit with
 * no other effect. Its PatchProxy hook is keyed to AssetDetailModel with id 8.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import valmedex.detail.component.AssetDetailModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpStringFunction implements Function1 {
    public static final NoOpStringFunction INSTANCE = new NoOpStringFunction();

    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        Object patchResult = PatchProxy.applyOneRefsWithListener(value, null, AssetDetailModel.class, "8");
        Unit unit;
        if (patchResult != PatchProxyResult.class) {
            unit = (Unit) patchResult;
        } else {
            Intrinsics.checkNotNullParameter(value, "value");
            unit = Unit.INSTANCE;
            // onMethodExit is called only on the path where the patch check did not supply a
            // result, pairing with applyOneRefsWithListener above.
            PatchProxy.onMethodExit(AssetDetailModel.class, "8");
        }
        return unit;
    }
}
