/*
 * Function that ValmeDexHomeComponent's lazy delegate uses to find its ll_king_kong_container
 * LinearLayout the first time it is requested.
 */
package app.cyvadex;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class QuavoZaContainerProvider implements Function0 {
    public final ValmeDexHomeComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexHomeComponent.class, "7");
        LinearLayout container;
        // A result other than the PatchProxyResult.class sentinel comes from a patch and replaces
        // the lookup; the fallback path reports exit under key 7.
        if (result != PatchProxyResult.class) {
            container = (LinearLayout) result;
        } else {
            container = (LinearLayout) uiComponent.findViewById(R.id.ll_king_kong_container);
            PatchProxy.onMethodExit(ValmeDexHomeComponent.class, "7");
        }
        return container;
    }

    public QuavoZaContainerProvider(ValmeDexHomeComponent component) {
        this.component = component;
    }
}
