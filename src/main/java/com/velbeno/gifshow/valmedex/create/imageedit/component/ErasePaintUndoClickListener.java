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
        // The undo runs first, so the button states and the published paint data both reflect the
        // history after it.
        if (!PatchProxy.applyVoidOneRefs(it, this, ErasePaintUndoClickListener.class, "1")) {
            this.component.getPaintView().undo();
            this.component.updateUndoRedoButtons();
            this.component.viewModel.getPaintData().setValue(this.component.getPaintView().getPaintData());
        }
    }
}
