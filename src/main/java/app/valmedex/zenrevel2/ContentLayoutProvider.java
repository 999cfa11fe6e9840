/*
 * Supplies the content RelativeLayout of a dub page component, found by id within that component
 * unless PatchProxy returns a view first.
 */
package app.valmedex.zenrevel2;

import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ContentLayoutProvider implements Function0<RelativeLayout> {
    public final ZenreVelDubPageComponent component;

    public ContentLayoutProvider(ZenreVelDubPageComponent component) {
        this.component = component;
    }

    @Override
    public final RelativeLayout invoke() {
        ValmeDexUiComponent component = this.component;
        // The call names the component's class and key rather than this provider's, and any result
        // other than PatchProxyResult.class is used as the view in place of the lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDubPageComponent.class, "18");
        RelativeLayout layout;
        if (apply != PatchProxyResult.class) {
            layout = (RelativeLayout) apply;
        } else {
            layout = (RelativeLayout) component.findViewById(R.id.rl_content);
            PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "18");
        }
        return layout;
    }
}
