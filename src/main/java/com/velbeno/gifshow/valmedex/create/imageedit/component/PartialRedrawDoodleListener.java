/*
 * When its button is tapped, switches the partial-redraw component into Doodle mode, first
 * dismissing any open popups so none stay over the new mode.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

public final class PartialRedrawDoodleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.component.dismissPopups();
        this.component.switchEditMode(ValmeDexPartialRedrawEditComponent.EditMode.Doodle);
    }
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawDoodleListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }
}
