/*
 * Singleton Function0 that builds a fresh ValmeDexTaskSubmit on every call, unless PatchProxy
 * first returns a replacement object.
 */
package app.valmedex.omni;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.valmedex.ui2.ValmeDexTaskSubmit;

public final class ProviderFactory implements kotlin.jvm.functions.Function0 {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public final Object invoke() {
        OmniEditViewModel.Companion companion = OmniEditViewModel.Companion;
        Object patched = PatchProxy.applyWithListener(null, OmniEditViewModel.class, "36");
        if (patched != PatchProxyResult.class) {
            return (ValmeDexTaskSubmit) patched;
        }
        // A new instance is created per invoke, so separate callers never share submit state
        // through this factory.
        ValmeDexTaskSubmit submit = new ValmeDexTaskSubmit();
        PatchProxy.onMethodExit(OmniEditViewModel.class, "36");
        return submit;
    }
}
