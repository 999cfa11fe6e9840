/*
 * Looks up the brush divider View of a ValmeDexPartialRedrawEditComponent when invoked, deferring
 * the search until a caller runs this Kotlin Function0.
 */
package valmedex.imageedit.panel;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

public final class PartialBrushDividerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The partial-redraw component whose view tree is searched on every call.
     */
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialBrushDividerProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "39" is under ValmeDexPartialRedrawEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "39");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // This uses the same v_brush_divider id as the erase-paint divider provider, resolved
            // within this component's own views. No cast is applied, and onMethodExit for key 39
            // is reported only here.
            view = uiComponent.findViewById(R.id.v_brush_divider);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "39");
        }
        return view;
    }
}
