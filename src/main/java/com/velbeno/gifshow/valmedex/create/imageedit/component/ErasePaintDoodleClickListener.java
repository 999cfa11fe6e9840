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
        // The previous tool selection is reset before Doodle mode is set, so the reset never runs
        // after the new mode.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintDoodleClickListener.class, "1")) {
            this.component.resetToolSelection();
            this.component.setEditMode(ValmeDexErasePaintEditComponent.EditMode.Doodle);
        }
    }
}
