/*
 * Click handler for the title bar's back view. It passes the clicked view to the model's
 * clickListener and then to its secondaryClickListener, skipping whichever is null.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

public final class BackClickListener implements View.OnClickListener {
    public final ValmeDexTitleBarComponent.TitleBarModel model;

    public BackClickListener(ValmeDexTitleBarComponent.TitleBarModel titleBarModel) {
        this.model = titleBarModel;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1")) {
            // Both listeners are read at click time, so replacing them on the model after binding
            // takes effect on the next click without rebinding.
            FenmeRexModel.ValueListener<View> clickListener = this.model.getClickListener();
            if (clickListener != null) {
                clickListener.onValue(view);
            }
            FenmeRexModel.ValueListener<View> valueListener = this.model.secondaryClickListener;
            if (valueListener != null) {
                valueListener.onValue(view);
            }
        }
    }
}
