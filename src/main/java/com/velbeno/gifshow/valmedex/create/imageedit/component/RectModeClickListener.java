/*
 * Click handler that closes the held partial-redraw component's popups, then switches that
 * component into its Rect edit mode.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class RectModeClickListener implements View.OnClickListener {
    public final ValmeDexPartialRedrawEditComponent component;

    public RectModeClickListener(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy handles the click, neither the popup dismissal nor the mode change runs.
        if (PatchProxy.applyVoidOneRefs(view, this, RectModeClickListener.class, "1")) {
            return;
        }
        // Open popups are dismissed first, so none remain over the rectangle tool.
        this.component.controller.dismissPopup(false);
        this.component.setEditMode(ValmeDexPartialRedrawEditComponent.EditMode.Rect);
    }
}
