/*
 * Lazy initializer that finds the loading overlay view of a SoltaRexItemComponent. Through
 * LazyKt.lazy it runs once, on the first getLoadingItemView call, and the view is cached for the
 * component's life.
 */
package valmedex.soltarex.item;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class LoadingItemViewGetter implements kotlin.jvm.functions.Function0 {
    public final SoltaRexItemComponent owner;

    public LoadingItemViewGetter(SoltaRexItemComponent soltaRexItemComponent) {
        this.owner = soltaRexItemComponent;
    }

    @Override
    public final Object invoke() {
        SoltaRexItemComponent soltaRexItemComponent = this.owner;
        // Any PatchProxy result other than PatchProxyResult.class is returned instead of the
        // findViewById lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(soltaRexItemComponent, null, SoltaRexItemComponent.class, "7");
        View view;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            view = (View) applyOneRefsWithListener;
        } else {
            view = soltaRexItemComponent.findViewById(R.id.valmedex_upload_item_loading);
            PatchProxy.onMethodExit(SoltaRexItemComponent.class, "7");
        }
        return view;
    }
}
