/*
 * Zero-argument callback bound to an OmniItemComponent. Unless PatchProxy supplies a result, it
 * calls ValmeDexPageJumper.openVipRechargeWithParams$default with the component's context.
 */
package app.valmedex.detail;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.bramevio.ValmeDexPageJumper;

import kotlin.Unit;

/**
 * Opens the Valmedex page from the item's context and returns Unit.INSTANCE, or PatchProxy's result when it
 * handles the call.
 */
public final class OmniNavigationAction implements kotlin.jvm.functions.Function0 {
    public final OmniItemComponent owner;

    public OmniNavigationAction(OmniItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = this.owner;
        // Any result other than PatchProxyResult.class is cast to Unit and returned as is, so the
        // jump and onMethodExit are both skipped.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, OmniItemComponent.class, "18");
        Unit unit;
        if (result != PatchProxyResult.class) {
            unit = (Unit) result;
        } else {
            ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, component.context(), null, null, 6, null);
            unit = Unit.INSTANCE;
            // onMethodExit under key "18" is paired only with the path that ran the body.
            PatchProxy.onMethodExit(OmniItemComponent.class, "18");
        }
        return unit;
    }
}
