/*
 * Lazy-initialiser function that returns a bottom tab component's touch-intercepting container
 * view.
 */
package app.cyvadex;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.detail.view.ValmeDexTouchEventInterceptorLinearLayout;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ContainerProvider implements Function0 {
    public final BottomTabComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, BottomTabComponent.class, "6");
        ValmeDexTouchEventInterceptorLinearLayout container;
        // Any value other than the PatchProxyResult.class sentinel is a patched result and is
        // returned unchanged.
        if (result != PatchProxyResult.class) {
            container = (ValmeDexTouchEventInterceptorLinearLayout) result;
        } else {
            // Otherwise the view is found by the id ll_container, and the proxy is told the method
            // exited, keyed as BottomTabComponent method 6.
            container = (ValmeDexTouchEventInterceptorLinearLayout) uiComponent.findViewById(R.id.ll_container);
            PatchProxy.onMethodExit(BottomTabComponent.class, "6");
        }
        return container;
    }

    public ContainerProvider(BottomTabComponent component) {
        this.component = component;
    }
}
