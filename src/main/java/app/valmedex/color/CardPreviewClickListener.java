/*
 * Click handler for a skit card that shows a preview of the held work through the card component's
 * previewController.
 */
package app.valmedex.color;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

public final class CardPreviewClickListener implements View.OnClickListener {
    public final ValmeDexSkitCardComponent component;
    public final ValmeDexSkitWorkMixData work;

    public CardPreviewClickListener(ValmeDexSkitCardComponent valmeDexSkitCardComponent, ValmeDexSkitWorkMixData valmeDexSkitWorkMixData) {
        this.component = valmeDexSkitCardComponent;
        this.work = valmeDexSkitWorkMixData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When PatchProxy reports that a patch has handled the call, no preview is shown.
        if (PatchProxy.applyVoidOneRefs(view, this, CardPreviewClickListener.class, "1")) {
            return;
        }
        // The component's own context is passed along with the work.
        this.component.previewController.show(this.component.context(), this.work);
    }
}
