/*
 * Switches the doodle component into Doodle edit mode when the attached view is tapped. The mode
 * change itself is handled entirely by setEditMode.
 */
package com.velbeno.gifshow.valmedex.create.omni.doodle.components;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class DoodleModeClickListener implements View.OnClickListener {
    public final ValmeDexOmniDoodleImageComponent component;

    public DoodleModeClickListener(ValmeDexOmniDoodleImageComponent component) {
        this.component = component;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DoodleModeClickListener.class, "1")) {
            return;
        }
        // Each tap sets the mode again, so tapping while already in Doodle mode still calls
        // setEditMode.
        this.component.setEditMode(ValmeDexOmniDoodleImageComponent.EditMode.Doodle);
    }
}
