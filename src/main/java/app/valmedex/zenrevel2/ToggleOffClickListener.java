/*
 * Closes a dub dialog on click by setting its view model's visible flag to false, without sending
 * any intent.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class ToggleOffClickListener implements View.OnClickListener {

    public final DialogButtonsComponent component;

    public ToggleOffClickListener(DialogButtonsComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ToggleOffClickListener.class, "1")) {
            return;
        }
        ((DialogButtonsComponent.Model) this.component.getViewModel()).setVisible(false);
    }
}
