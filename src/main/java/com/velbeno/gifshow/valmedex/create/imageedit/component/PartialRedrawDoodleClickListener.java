package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PartialRedrawDoodleClickListener implements View.OnClickListener {
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawDoodleClickListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // Open popups are dismissed before Doodle mode is set, so none remain over the new tool.
        if (!PatchProxy.applyVoidOneRefs(it, this, PartialRedrawDoodleClickListener.class, "1")) {
            this.component.controller.dismissPopup(false);
            this.component.setEditMode(ValmeDexPartialRedrawEditComponent.EditMode.Doodle);
        }
    }
}
