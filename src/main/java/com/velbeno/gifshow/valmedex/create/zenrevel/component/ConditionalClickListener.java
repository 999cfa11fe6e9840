/*
 * Dispatches IdleOutAction to the header view model on a click, but only once its resource data
 * holds a value.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ConditionalClickListener implements View.OnClickListener {
    public final ZenreVelHeaderComponent.HeaderViewModel model;

    public ConditionalClickListener(ZenreVelHeaderComponent.HeaderViewModel vm) {
        this.model = vm;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ConditionalClickListener.class, "1")) {
            return;
        }
        // While getResourceData() holds null, the click is dropped and nothing is dispatched.
        if (this.model.getResourceData().getValue() != null) {
            this.model.dispatchIntent(ZenreVelAction.IdleOutAction.INSTANCE);
        }
    }
}
