/*
 * Function0 supplier that looks up the bottom edit area View on the owning component by resource
 * id. If PatchProxy returns anything but the PatchProxyResult.class marker, that View is returned,
 * and both the lookup and onMethodExit are skipped.
 */
package app.valmedex.omni;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

public final class BottomEditAreaProvider implements kotlin.jvm.functions.Function0 {
    public final OmniComponent component;
    public BottomEditAreaProvider(OmniComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent owner = this.component;
        Object patched = PatchProxy.applyOneRefsWithListener(owner, null, OmniComponent.class, "11");
        if (patched != PatchProxyResult.class) {
            return (View) patched;
        }
        // findViewById yields null when the layout lacks this id, and that null is returned as is.
        View view = owner.findViewById(R.id.valmedex_bottom_edit_erea);
        PatchProxy.onMethodExit(OmniComponent.class, "11");
        return view;
    }
}
