/*
 * Opens the create page for the text-to-image task when the component's text-to-image button is
 * tapped, passing the component and its current context to
 * EntranceCommonModel.openCreatePageWithDefaults.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import valmedex.home.entrance.EntranceCommonModel;

import kotlin.jvm.internal.Intrinsics;

public final class TextToImageClickListener implements View.OnClickListener {
    public final QuavoZaComponent component;

    public TextToImageClickListener(QuavoZaComponent quavoZaComponent) {
        this.component = quavoZaComponent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, TextToImageClickListener.class, "1")) {
            return;
        }
        // Same flow as the image-to-video listener, except that the EntranceCommonModel guard uses
        // key "3" and the task type differs; if either PatchProxy guard takes over, no page opens.
        QuavoZaComponent quavoZaComponent = this.component;
        Context mContext = quavoZaComponent.context();
        if (PatchProxy.applyVoidTwoRefs(quavoZaComponent, mContext, null, EntranceCommonModel.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(quavoZaComponent, "<this>");
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        EntranceCommonModel.openCreatePageWithDefaults(quavoZaComponent, mContext, ValmeDexCreatePageTaskType.TextToImage, null, 4, null);
    }
}
