/*
 * Click listener bound to one picker item position of a doodle image component. When the patch
 * proxy does not claim the click, it selects that item and then hides the picker panel, in that
 * order.
 */
package valmedex.doodle.views;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

public final class ToolItemClickListener implements View.OnClickListener {
    public final ValmeDexOmniDoodleImageComponent component;
    /**
     * Fixed at construction, so each listener instance selects only its own item.
     */
    public final int position;

    public ToolItemClickListener(ValmeDexOmniDoodleImageComponent valmeDexOmniDoodleImageComponent, int i) {
        this.component = valmeDexOmniDoodleImageComponent;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ToolItemClickListener.class, "1")) {
            this.component.selectPickerItem(this.position);
            // The picker panel closes after each selection.
            this.component.getPickerPanel().setVisibility(View.GONE);
        }
    }
}
