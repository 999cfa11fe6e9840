/*
 * Applies one redo step on the doodle view when tapped, then refreshes the component's undo and
 * redo state.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class RedoClickListener implements View.OnClickListener {
    public final ValmeDexOmniDoodleImageComponent component;

    public RedoClickListener(ValmeDexOmniDoodleImageComponent component) {
        this.component = component;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, RedoClickListener.class, "1")) {
            return;
        }
        this.component.getDoodleView().redo();
        // Runs after the redo so that the state is computed from the updated history.
        this.component.updateUndoRedoState();
    }
}
