/*
 * Click listener that switches the picker panel of a doodle image component between VISIBLE and
 * GONE. The switch happens only when applyVoidOneRefs returns false for the click, so repeated
 * clicks alternate the panel between shown and hidden.
 */
package valmedex.doodle.views;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

public final class VisibilityToggleClickListener implements View.OnClickListener {
    public final ValmeDexOmniDoodleImageComponent component;

    public VisibilityToggleClickListener(ValmeDexOmniDoodleImageComponent valmeDexOmniDoodleImageComponent) {
        this.component = valmeDexOmniDoodleImageComponent;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, VisibilityToggleClickListener.class, "1")) {
            // A panel that is INVISIBLE also becomes VISIBLE.
            this.component.getPickerPanel().setVisibility(this.component.getPickerPanel().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
