/*
 * Builds the pager's adapter on demand: each invoke reads the pager's view model, treats it as a
 * PagerModel and wraps its page items in a new QuavoZaAdapter bound to that pager. A proxy result,
 * when present, replaces that work.
 */
package app.valmedex.entrance;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeQuavoZaPager;

import kotlin.jvm.functions.Function0;

public final class QuavoZaAdapterProvider implements Function0 {
    public final ValmeDexHomeQuavoZaPager pager;

    public QuavoZaAdapterProvider(ValmeDexHomeQuavoZaPager valmedexHomeQuavoZaPager) {
        super();
        this.pager = valmedexHomeQuavoZaPager;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeQuavoZaPager instance = this.pager;
        final Class<ValmeDexHomeQuavoZaPager> pagerClass = ValmeDexHomeQuavoZaPager.class;
        // Any return other than the PatchProxyResult class marker is used as the adapter directly,
        // and onMethodExit is then skipped.
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, pagerClass, "10");
        ValmeDexHomeQuavoZaPager pager = this.pager;
        ValmeDexHomeQuavoZaPager.QuavoZaAdapter adapter = null;
        if (result != PatchProxyResult.class) {
            return (ValmeDexHomeQuavoZaPager.QuavoZaAdapter)result;
        }
        else {
            Object viewModel = pager.getViewModel();
            // The cast throws ClassCastException if the view model is not a PagerModel; the
            // adapter is an inner instance, so it holds a reference to the pager.
            adapter = pager.new QuavoZaAdapter(((ValmeDexHomeQuavoZaPager.PagerModel)viewModel).getPageItems());
            PatchProxy.onMethodExit(pagerClass, "10");
            return adapter;
        }
    }
}
