/*
 * Looks up the brush divider view of a ValmeDexErasePaintEditComponent each time it is invoked,
 * and returns it as a plain View through the no-argument Kotlin function interface.
 */
package valmedex.imageedit.panel;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class EraseBrushDividerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Held so the lookup can run later against this component's views.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseBrushDividerProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "27" belongs to ValmeDexErasePaintEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "27");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // No cast is applied because the divider is handled only as a View; onMethodExit pairs
            // with the key-27 call above.
            view = uiComponent.findViewById(R.id.v_brush_divider);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "27");
        }
        return view;
    }
}
