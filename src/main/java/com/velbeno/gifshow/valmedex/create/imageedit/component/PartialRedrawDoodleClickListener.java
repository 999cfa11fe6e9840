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
        // The previous tool selection is reset before Doodle mode is set, so the reset never runs
        // after the new mode.
        if (!PatchProxy.applyVoidOneRefs(it, this, PartialRedrawDoodleClickListener.class, "1")) {
            this.component.resetToolSelection();
            this.component.setEditMode(ValmeDexPartialRedrawEditComponent.EditMode.Doodle);
        }
    }
}
