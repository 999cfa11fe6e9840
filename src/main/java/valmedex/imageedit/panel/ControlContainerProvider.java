/*
 * Supplies the partial redraw component's ll_control_container LinearLayout through
 * Function0.invoke. Patch key "32" is checked before the lookup. After PatchProxy.onMethodExit,
 * the lookup result is returned, and it may be null if the id is absent from the tree.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class ControlContainerProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public ControlContainerProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "32");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // The view is looked up again on each call, so the component's current view tree is always
        // searched.
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_control_container);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "32");
        return layout;
    }
}
