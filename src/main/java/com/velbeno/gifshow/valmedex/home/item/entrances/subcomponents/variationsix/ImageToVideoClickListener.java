package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.variationsix;

import android.content.Context;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;

import valmedex.home.entrance.EntranceCommonModel;

import zi2.l0_2;

/**
 * Opens the create page with task type ImageToVideo for the owning component.
 */
public final class ImageToVideoClickListener implements View.OnClickListener {
    public final QuavoZaComponent component;

    public ImageToVideoClickListener(QuavoZaComponent quavoZaComponent) {
        this.component = quavoZaComponent;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ImageToVideoClickListener.class, "1")) {
            return;
        }
        QuavoZaComponent quavoZaComponent = this.component;
        Context mContext = quavoZaComponent.getContext();
        // A second hook, on EntranceCommonModel, can take over the jump. When it does, nothing
        // else runs here.
        if (PatchProxy.applyVoidTwoRefs(quavoZaComponent, mContext, null, EntranceCommonModel.class, "1")) {
            return;
        }
        l0_2.p(quavoZaComponent, "<this>");
        l0_2.p(mContext, "mContext");
        EntranceCommonModel.jumpToCreatePage(quavoZaComponent, mContext, ValmeDexCreatePageTaskType.ImageToVideo, null, 4, null);
    }
}
