/*
 * Returns the brush indicator View of a ValmeDexPartialRedrawEditComponent on each invoke through
 * the Kotlin Function0 interface, doing the lookup at call time.
 */
package valmedex.imageedit.panel;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

public final class PartialBrushIndicatorProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The component searched by invoke; set once in the constructor.
     */
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialBrushIndicatorProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "38" is under ValmeDexPartialRedrawEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "38");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // The view stays typed as View, so any view under v_brush_indicate is returned without
            // a cast; onMethodExit closes the key-38 call.
            view = uiComponent.findViewById(R.id.v_brush_indicate);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "38");
        }
        return view;
    }
}
