/*
 * Callback that takes a DialogResult and sets the component's overlay background. Result code 0
 * clears the background, and any other code applies one fixed drawable resource. PatchProxy is
 * consulted first with the owner and the result, and may return a replacement Unit.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialogresult.DialogResult;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundUpdater implements kotlin.jvm.functions.Function1 {
    public final OmniComponent component;
    public BackgroundUpdater(OmniComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object it) {
        OmniComponent owner = this.component;
        DialogResult result = (DialogResult) it;
        Object patched = PatchProxy.applyTwoRefsWithListener(owner, result, null, OmniComponent.class, "12");
        if (patched != PatchProxyResult.class) {
            return (Unit) patched;
        }
        // The null check runs only after the patch lookup, so a null result reaches PatchProxy
        // before this throws.
        Intrinsics.checkNotNullParameter(result, "");
        if (result.getResultCode() == 0) {
            owner.getOverlayView().setBackgroundResource(0);
        } else {
            owner.getOverlayView().setBackgroundResource(2131233456);
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(OmniComponent.class, "12");
        return unit;
    }
}
