package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ErasePaintEraserClickListener implements View.OnClickListener {
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintEraserClickListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // Open popups are dismissed before Eraser mode is set, so none remain over the new tool.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintEraserClickListener.class, "1")) {
            this.component.maskEditor.dismissPopup(false);
            this.component.setEditMode(ValmeDexErasePaintEditComponent.EditMode.Eraser);
        }
    }
}
