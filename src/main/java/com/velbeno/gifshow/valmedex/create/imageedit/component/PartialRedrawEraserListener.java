/*
 * When its button is tapped, switches the partial-redraw component into Eraser mode, first
 * dismissing any open popups so none stay over the new mode.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

public final class PartialRedrawEraserListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.component.dismissPopups();
        this.component.switchEditMode(ValmeDexPartialRedrawEditComponent.EditMode.Eraser);
    }
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedrawEraserListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }
}
