/*
 * Returns the LinearLayout with id ll_brush_control from the partial redraw component's view tree,
 * as a Kotlin no-argument function. PatchProxy can return a view first under the component's key
 * "30". Otherwise findViewById runs on every invoke, with no caching, and the exit is reported to
 * PatchProxy under the same key.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class BrushControlLayoutProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public BrushControlLayoutProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "30");
        // PatchProxyResult.class is the sentinel that means no patch produced a result.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_brush_control);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "30");
        return layout;
    }
}
