/*
 * Closes the volume panel on click by setting its view model's visible flag to false; the volume
 * is neither read nor sent.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class DismissClickListener implements View.OnClickListener {

    public final VolumeAdjustComponent component;

    public DismissClickListener(VolumeAdjustComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, DismissClickListener.class, "1")) {
            return;
        }
        ((VolumeAdjustComponent.VolumeModel) this.component.getViewModel()).setVisible(false);
    }
}
