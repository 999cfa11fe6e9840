/*
 * Returns the ValmeDexGeneralLoadingView with id kgl_loading from the LoadingComponent on each
 * invoke. A PatchProxy replacement result is returned instead when one is offered.
 */
package app.zenrevel.binding;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.LoadingComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexGeneralLoadingView;

import kotlin.jvm.functions.Function0;

public final class LoadingViewSupplier implements Function0 {
    public final LoadingComponent component;

    public LoadingViewSupplier(LoadingComponent loadingComponent) {
        this.component = loadingComponent;
    }

    @Override
    public final Object invoke(){
        LoadingComponent loadingComponent = this.component;
        // A result other than the PatchProxyResult.class sentinel is cast to the loading view and
        // returned. This skips the lookup and the exit notification.
        Object patchResult = PatchProxy.applyOneRefsWithListener(loadingComponent, null, LoadingComponent.class, "6");
        if (patchResult != PatchProxyResult.class) {
            return (ValmeDexGeneralLoadingView) patchResult;
        }
        ValmeDexGeneralLoadingView findViewById2 = (ValmeDexGeneralLoadingView) this.component.findViewById2(R.id.kgl_loading);
        // The exit notification is sent only after a normal lookup, and it uses the same key as
        // the entry call.
        PatchProxy.onMethodExit(LoadingComponent.class, "6");
        return findViewById2;
    }
}
