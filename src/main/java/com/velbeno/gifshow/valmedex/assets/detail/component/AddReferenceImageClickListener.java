/*
 * Click handler for the add-reference-image button. When generating is not allowed, it shows a
 * toast with a string from the bottom bar and stops. Otherwise it sends GENERATE_WITH_IMAGE to the
 * model's edit listener.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import toast.ToastHelper;

public final class AddReferenceImageClickListener
        implements View.OnClickListener {
    public final boolean canGenerate;
    public final DetailBottomBar component;
    public final DetailBottomBar.DetailBottomBarModel model;

    public AddReferenceImageClickListener(boolean canGenerate, DetailBottomBar component, DetailBottomBar.DetailBottomBarModel model) {
        this.canGenerate = canGenerate;
        this.component = component;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AddReferenceImageClickListener.class, "1")) {
            return;
        }
        // canGenerate is fixed when the listener is created. The bottom bar creates a new listener
        // on every bind, so the flag matches the latest bound work.
        if (!this.canGenerate) {
            ToastHelper.show(2131887150, this.component.getString(2131832276));
            return;
        }
        FenmeRexModel.Consumer<EditEvent> listener = this.model.getEditEventListener();
        // The listener is read from the model at click time. A null listener makes the click a
        // no-op after the check above.
        if (listener != null) {
            listener.accept(EditEvent.GENERATE_WITH_IMAGE);
        }
    }
}
