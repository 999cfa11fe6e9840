/*
 * Function0 supplier that returns the top empty area View of the owning component, looked up by id
 * on each call. If PatchProxy returns anything but the PatchProxyResult.class marker, that View is
 * returned and onMethodExit is skipped.
 */
package app.valmedex.omni;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

public final class TopEmptyAreaProvider implements kotlin.jvm.functions.Function0 {
    public final OmniComponent editComponent;
    public TopEmptyAreaProvider(OmniComponent editComponent) {
        this.editComponent = editComponent;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.editComponent;
        Object patched = PatchProxy.applyOneRefsWithListener(component, null, OmniComponent.class, "9");
        if (patched != PatchProxyResult.class) {
            return (View) patched;
        }
        // Nothing is cached: each invoke repeats the findViewById lookup.
        View view = component.findViewById(R.id.valmedex_top_empty_area);
        PatchProxy.onMethodExit(OmniComponent.class, "9");
        return view;
    }
}
