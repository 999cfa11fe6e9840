/*
 * Function given to ValmeDexHomeComponent's touch-container lazy delegate. On first access it
 * returns the ll_container touch-intercepting layout found by id, or a view supplied by a patch.
 */
package app.cyvadex;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.detail.view.ValmeDexTouchEventInterceptorLinearLayout;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class TouchContainerProvider implements Function0 {
    public final ValmeDexHomeComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexHomeComponent.class, "8");
        ValmeDexTouchEventInterceptorLinearLayout container;
        // The PatchProxyResult.class sentinel means no patch applies; only that path looks the
        // view up and reports exit under key 8.
        if (result != PatchProxyResult.class) {
            container = (ValmeDexTouchEventInterceptorLinearLayout) result;
        } else {
            container = (ValmeDexTouchEventInterceptorLinearLayout) uiComponent.findViewById(R.id.ll_container);
            PatchProxy.onMethodExit(ValmeDexHomeComponent.class, "8");
        }
        return container;
    }

    public TouchContainerProvider(ValmeDexHomeComponent component) {
        this.component = component;
    }
}
