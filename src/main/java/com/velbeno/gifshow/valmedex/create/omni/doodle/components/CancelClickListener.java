/*
 * Turns a tap on the cancel view into a CancelAction sent through the ActionBinder given at
 * construction. DoodleActionComponent attaches a new instance each time it binds a model.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class CancelClickListener implements View.OnClickListener {
    public final DoodleActionComponent.ActionBinder component;

    public CancelClickListener(DoodleActionComponent.ActionBinder actionBinder) {
        this.component = actionBinder;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // When the patch proxy reports that it handled the call, the original dispatch is skipped.
        if (PatchProxy.applyVoidOneRefs(view, this, CancelClickListener.class, "1")) {
            return;
        }
        this.component.dispatchIntent(DoodleAction.CancelAction.instance);
    }
}
