/*
 * Undoes a stroke on the erase-paint view and refreshes the undo/redo button state. It then pushes
 * the view's current stroke list into the edit model's stroke data so observers of that data see
 * the change.
 */
package com.velbeno.gifshow.valmedex.create.imageedit.component;

import android.view.View;

public final class ErasePaintUndoListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        this.component.getPaintView().undo();
        this.component.updateUndoRedoState();
        this.component.editModel.getStrokeData().setValue(this.component.getPaintView().getStrokes());
    }
    public final ValmeDexErasePaintEditComponent component;

    public ErasePaintUndoListener(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }
}
