package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ErasePaintRedoClickListener implements View.OnClickListener {
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintRedoClickListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // The redo runs first, so the button states and the submit content flag both reflect the
        // history after it.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintRedoClickListener.class, "1")) {
            this.component.getDoodleImageView().redo();
            this.component.updateToolIcons();
            this.component.editState.getDisabledLive().setValue(this.component.getDoodleImageView().hasContent());
        }
    }
}
