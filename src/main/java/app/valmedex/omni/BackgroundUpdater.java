package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dialog.DialogResult;
import zh2.b2_2;
import zi2.l0_2;

public final class BackgroundUpdater implements yi2.l_2 {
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
            return (b2_2) patched;
        }
        l0_2.p(result, "");
        if (result.getMode() == 0) {
            owner.getOverlayView().setBackgroundResource(0);
        } else {
            owner.getOverlayView().setBackgroundResource(2131233456);
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(OmniComponent.class, "12");
        return unit;
    }
}
