/*
 * When its button is tapped, switches the erase-paint component into Eraser mode, first dismissing
 * any open popups so none stay over the new mode.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

public final class ErasePaintEraserListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.component.dismissPopups();
        this.component.switchEditMode(ValmeDexErasePaintEditComponent.EditMode.Eraser);
    }
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintEraserListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }
}
