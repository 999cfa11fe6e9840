package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PartialRedrawEraserClickListener implements View.OnClickListener {
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawEraserClickListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // Open popups are dismissed before Eraser mode is set, so none remain over the new tool.
        if (!PatchProxy.applyVoidOneRefs(it, this, PartialRedrawEraserClickListener.class, "1")) {
            this.component.controller.dismissPopup(false);
            this.component.setEditMode(ValmeDexPartialRedrawEditComponent.EditMode.Eraser);
        }
    }
}
