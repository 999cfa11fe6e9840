/*
 * Turns a click into an ErrorOutAction dispatched to the header's view model.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ActionClickListener implements View.OnClickListener {
    public final ZenreVelHeaderComponent.HeaderViewModel model;

    public ActionClickListener(ZenreVelHeaderComponent.HeaderViewModel vm) {
        this.model = vm;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports it handled the click, the dispatch is skipped.
        if (PatchProxy.applyVoidOneRefs(view, this, ActionClickListener.class, "1")) {
            return;
        }
        this.model.dispatchIntent(ZenreVelAction.ErrorOutAction.INSTANCE);
    }
}
