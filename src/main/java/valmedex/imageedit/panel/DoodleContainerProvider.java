/*
 * Yields the partial redraw component's ll_container_doodle LinearLayout whenever invoke is
 * called. The component's patch key "35" gets the first say. The findViewById lookup runs,
 * followed by the exit report, only when PatchProxy returns the PatchProxyResult.class sentinel.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class DoodleContainerProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public DoodleContainerProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "35");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // Nothing is cached, so each invoke searches the component's views again.
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_container_doodle);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "35");
        return layout;
    }
}
