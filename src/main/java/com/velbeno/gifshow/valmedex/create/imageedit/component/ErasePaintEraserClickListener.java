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
        // The previous tool selection is reset before Eraser mode is set, so the reset never runs
        // after the new mode.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintEraserClickListener.class, "1")) {
            this.component.resetToolSelection();
            this.component.setEditMode(ValmeDexErasePaintEditComponent.EditMode.Eraser);
        }
    }
}
