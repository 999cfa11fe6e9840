/*
 * Returns the partial redraw component's ll_container_rectangle LinearLayout each time it is
 * invoked. Before the lookup, PatchProxy is asked for a replacement result under key "34". The
 * exit notice uses the same key.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class RectangleContainerProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public RectangleContainerProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "34");
        // The sentinel means no patch ran.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // The cast assumes the id names a LinearLayout; any other view type would throw
        // ClassCastException.
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_container_rectangle);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "34");
        return layout;
    }
}
