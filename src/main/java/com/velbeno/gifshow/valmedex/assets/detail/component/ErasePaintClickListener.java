/*
 * Sends ERASE_PAINT to the bottom bar model's edit listener when the erase button is clicked. The
 * listener is read at click time, so one set after binding is still reached, and a click while it
 * is null does nothing.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ErasePaintClickListener implements View.OnClickListener {
    public final DetailBottomBarComponent.DetailBottomBarModel model;

    public ErasePaintClickListener(DetailBottomBarComponent.DetailBottomBarModel detailBottomBarModel) {
        this.model = detailBottomBarModel;
    }

    @Override
    public final void onClick(View view) {
        FenmeRexModel.Consumer<EditEvent> editListener;
        if (PatchProxy.applyVoidOneRefs(view, this, ErasePaintClickListener.class, "1")) {
            return;
        }
        DetailBottomBarComponent.DetailBottomBarModel detailBottomBarModel = this.model;
        if ((editListener = detailBottomBarModel.getEditListener()) != null) {
            editListener.accept(EditEvent.ERASE_PAINT);
        }
    }
}
