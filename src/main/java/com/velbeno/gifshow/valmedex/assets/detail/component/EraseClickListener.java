/*
 * Click handler for the erase button that sends ERASE_PAINT to the edit listener held by the
 * bottom bar model. It does nothing when the hook reports the click handled or the listener is
 * null.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class EraseClickListener
        implements View.OnClickListener {
    public final DetailBottomBar.DetailBottomBarModel model;

    public EraseClickListener(DetailBottomBar.DetailBottomBarModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, EraseClickListener.class, "1")) {
            return;
        }
        // Read on each click, not at construction, so a listener assigned to the model later is
        // still used.
        FenmeRexModel.Consumer<EditEvent> listener = this.model.getEditEventListener();
        if (listener != null) {
            listener.accept(EditEvent.ERASE_PAINT);
        }
    }
}
