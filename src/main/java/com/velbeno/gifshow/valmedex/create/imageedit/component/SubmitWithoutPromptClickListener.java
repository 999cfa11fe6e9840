/*
 * Handles the submit tap of an image-edit screen that submits without a prompt step. It reads the
 * current count from the component's submit model. When that count is present, it passes the
 * model's prompt and the count to the model's onSubmit callback. A null count makes the tap do
 * nothing.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexImageEditSubmitWithoutPromptComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexImageEditSubmitWithoutPromptComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexImageEditSubmitWithoutPromptComponent$setInteractionEvent$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,214:1\n1#2:215\n*E\n")
/* compiled from: ValmeDexImageEditSubmitWithoutPromptComponent.kt */
public final class SubmitWithoutPromptClickListener implements View.OnClickListener {
    public final ImageEditComponent component;

    public SubmitWithoutPromptClickListener(ImageEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // When PatchProxy reports true, the submit logic below is skipped.
        if (PatchProxy.applyVoidOneRefs(it, this, SubmitWithoutPromptClickListener.class, "1")) {
            return;
        }
        Integer value = (Integer) ((ImageEditComponent.ImageEditSubmitModel) this.component.getModel()).getCount().getValue();
        if (value != null) {
            ValmeDexUiComponent uiComponent = this.component;
            // Unboxing happens only after the null check, so a missing count cannot throw here; a
            // count of 3 is passed on as 3.
            int intValue = value.intValue();
            ((ImageEditComponent.ImageEditSubmitModel) uiComponent.getModel()).onSubmit.invoke(((ImageEditComponent.ImageEditSubmitModel) uiComponent.getModel()).prompt, intValue);
        }
    }
}
