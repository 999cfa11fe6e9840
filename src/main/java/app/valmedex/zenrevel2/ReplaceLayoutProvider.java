/*
 * Supplies the replace LinearLayout of a dub page component, found by id within that component
 * unless PatchProxy returns a view first.
 */
package app.valmedex.zenrevel2;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ReplaceLayoutProvider implements Function0<LinearLayout> {
    public final ZenreVelDubPageComponent component;

    public ReplaceLayoutProvider(ZenreVelDubPageComponent component) {
        this.component = component;
    }

    @Override
    public final LinearLayout invoke() {
        ValmeDexUiComponent component = this.component;
        // As in the other page providers, the call names the component's class, not this one, and
        // a result other than PatchProxyResult.class is returned without any lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDubPageComponent.class, "21");
        LinearLayout layout;
        if (apply != PatchProxyResult.class) {
            layout = (LinearLayout) apply;
        } else {
            layout = (LinearLayout) component.findViewById(R.id.ll_replace);
            PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "21");
        }
        return layout;
    }
}
