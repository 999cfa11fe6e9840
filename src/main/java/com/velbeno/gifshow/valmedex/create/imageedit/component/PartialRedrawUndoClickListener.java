package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PartialRedrawUndoClickListener implements View.OnClickListener {
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawUndoClickListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // The undo runs first, so the button states and the published paint data both reflect the
        // history after it.
        if (!PatchProxy.applyVoidOneRefs(it, this, PartialRedrawUndoClickListener.class, "1")) {
            this.component.getPaintView().undo();
            this.component.updateUndoRedoButtons();
            this.component.viewModel.getPaintData().setValue(this.component.getPaintView().getPaintData());
        }
    }
}
