package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class PartialRedrawRedoClickListener implements View.OnClickListener {
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawRedoClickListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View it) {
        // The redo runs first, so the button states and the submit content flag both reflect the
        // history after it.
        if (!PatchProxy.applyVoidOneRefs(it, this, PartialRedrawRedoClickListener.class, "1")) {
            this.component.getDoodleView().redo();
            this.component.updateHistoryIcons();
            this.component.configBuilder.getDisabledLive().setValue(this.component.getDoodleView().hasContent());
        }
    }
}
