package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ErasePaintUndoClickListener implements View.OnClickListener {
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintUndoClickListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // The undo runs first, so the button states and the submit content flag both reflect the
        // history after it.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintUndoClickListener.class, "1")) {
            this.component.getDoodleImageView().undo();
            this.component.updateToolIcons();
            this.component.editState.getDisabledLive().setValue(this.component.getDoodleImageView().hasContent());
        }
    }
}
