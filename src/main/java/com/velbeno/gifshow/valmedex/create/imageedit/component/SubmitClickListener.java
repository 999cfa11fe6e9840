/*
 * Click handler for ValmeDexImageEditSubmitComponent's submit action. It reads the current image
 * count and prompt text from that component's ImageEditModel and hands both to the model's
 * callback.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nValmeDexImageEditSubmitComponent.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexImageEditSubmitComponent.kt\ncom/velbeno/gifshow/valmedex/create/imageedit/component/ValmeDexImageEditSubmitComponent$setInteractionEvent$8\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,333:1\n1#2:334\n*E\n")
public final class SubmitClickListener implements View.OnClickListener {
    public final ValmeDexImageEditSubmitComponent component;

    public SubmitClickListener(ValmeDexImageEditSubmitComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        if (PatchProxy.applyVoidOneRefs(it, this, SubmitClickListener.class, "1")) {
            return;
        }
        // The count is read at click time, so it reflects the latest LiveData value rather than
        // one captured when the listener was built.
        Integer value = (Integer) ((ValmeDexImageEditSubmitComponent.ImageEditModel) this.component.getModel()).getCountLive().getValue();
        // While the count is null, the callback is skipped entirely and the tap does nothing.
        if (value != null) {
            com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent uiComponent = this.component;
            int count = value.intValue();
            ((ValmeDexImageEditSubmitComponent.ImageEditModel) uiComponent.getModel()).callback.invoke(((ValmeDexImageEditSubmitComponent.ImageEditModel) uiComponent.getModel()).getPromptText(), Integer.valueOf(count));
        }
    }
}
