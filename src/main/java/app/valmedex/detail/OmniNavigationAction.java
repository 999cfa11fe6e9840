package app.valmedex.detail;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.bramevio.ValmeDexPageJumper;

import zh2.b2_2;

/**
 * Opens the Valmedex page from the item's context and returns b2_2.a, or PatchProxy's result when it
 * handles the call.
 */
public final class OmniNavigationAction implements yi2.a_2 {
    public final OmniItemComponent owner;

    public OmniNavigationAction(OmniItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, OmniItemComponent.class, "18");
        b2_2 unit;
        if (result != PatchProxyResult.class) {
            unit = (b2_2) result;
        } else {
            // Mask 6 sets bits 1 and 2, so both nulls take their Kotlin defaults.
            ValmeDexPageJumper.navigate$default(ValmeDexPageJumper.INSTANCE, component.context(), null, null, 6, null);
            unit = b2_2.a;
            PatchProxy.onMethodExit(OmniItemComponent.class, "18");
        }
        return unit;
    }
}
