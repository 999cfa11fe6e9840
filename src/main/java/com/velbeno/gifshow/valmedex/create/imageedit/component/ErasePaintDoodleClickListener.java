package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ErasePaintDoodleClickListener implements View.OnClickListener {
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintDoodleClickListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // Open popups are dismissed before Doodle mode is set, so none remain over the new tool.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintDoodleClickListener.class, "1")) {
            this.component.maskEditor.dismissPopup(false);
            this.component.setEditMode(ValmeDexErasePaintEditComponent.EditMode.Doodle);
        }
    }
}
