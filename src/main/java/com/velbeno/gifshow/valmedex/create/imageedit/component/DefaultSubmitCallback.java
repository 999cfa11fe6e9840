/*
 * Default onSubmit callback for ImageEditSubmitModel that does nothing but return Unit. A
 * PatchProxy hook keyed to that model class may answer the call instead, and then the hook's
 * result is returned as the Unit.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultSubmitCallback implements Function2 {
    public static final DefaultSubmitCallback DEFAULT = new DefaultSubmitCallback();

    @Override
    public final Object invoke(Object promptValue, Object countValue) {
        String prompt = (String) promptValue;
        Object patchResult = PatchProxy.applyObjectIntWithListener(ImageEditComponent.ImageEditSubmitModel.class, "6", null, prompt, (Integer) countValue);
        Unit result;
        if (patchResult != PatchProxyResult.class) {
            result = (Unit) patchResult;
        } else {
            // Without a hook, only a null prompt changes the outcome: it throws here instead of
            // returning Unit.
            Intrinsics.checkNotNullParameter(prompt, "prompt");
            result = Unit.INSTANCE;
            PatchProxy.onMethodExit(ImageEditComponent.ImageEditSubmitModel.class, "6");
        }
        return result;
    }
}
