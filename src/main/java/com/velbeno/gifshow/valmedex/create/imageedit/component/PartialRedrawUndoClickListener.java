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
        // The undo runs first, so the button states and the submit content flag both reflect the
        // history after it.
        if (!PatchProxy.applyVoidOneRefs(it, this, PartialRedrawUndoClickListener.class, "1")) {
            this.component.getDoodleView().undo();
            this.component.updateHistoryIcons();
            this.component.configBuilder.getDisabledLive().setValue(this.component.getDoodleView().hasContent());
        }
    }
}
