package valmedex.soltarex.item;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.view.ValmeDexLoadingView;

/**
 * Supplies the animated loading view inside the loading overlay. The lookup result is cast to
 * ValmeDexLoadingView, so the view with that id must be one.
 */
public final class LoadingViewGetter implements kotlin.jvm.functions.Function0 {
    public final SoltaRexItemComponent owner;

    public LoadingViewGetter(SoltaRexItemComponent soltaRexItemComponent) {
        this.owner = soltaRexItemComponent;
    }

    @Override
    public final Object invoke() {
        SoltaRexItemComponent soltaRexItemComponent = this.owner;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(soltaRexItemComponent, null, SoltaRexItemComponent.class, "9");
        ValmeDexLoadingView view;
        // onMethodExit runs only when the lookup itself ran, never when the hook supplied the
        // view.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            view = (ValmeDexLoadingView) applyOneRefsWithListener;
        } else {
            view = (ValmeDexLoadingView) soltaRexItemComponent.findViewById(R.id.valmedex_loading_view);
            PatchProxy.onMethodExit(SoltaRexItemComponent.class, "9");
        }
        return view;
    }
}
