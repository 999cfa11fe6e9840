/*
 * Click handler for the extend-image button that sends EXTEND_IMAGE to the bottom bar model's edit
 * listener. It does nothing when the hook reports the click handled or the listener is null.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class ExtendImageClickListener
        implements View.OnClickListener {
    public final DetailBottomBar.DetailBottomBarModel model;

    public ExtendImageClickListener(DetailBottomBar.DetailBottomBarModel model) {
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ExtendImageClickListener.class, "1")) {
            return;
        }
        // No allowed-type check is done here. The bottom bar instead hides this button when
        // extending is not allowed.
        FenmeRexModel.Consumer<EditEvent> listener = this.model.getEditEventListener();
        if (listener != null) {
            listener.accept(EditEvent.EXTEND_IMAGE);
        }
    }
}
