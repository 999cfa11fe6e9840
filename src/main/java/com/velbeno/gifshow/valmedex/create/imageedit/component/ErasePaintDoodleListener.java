/*
 * When its button is tapped, switches the erase-paint component into Doodle mode, first dismissing
 * any open popups so none stay over the new mode.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

public final class ErasePaintDoodleListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.component.dismissPopups();
        this.component.switchEditMode(ValmeDexErasePaintEditComponent.EditMode.Doodle);
    }
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintDoodleListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }
}
