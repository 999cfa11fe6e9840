/*
 * Supplies the use TextView of a dub page component, found by id within that component unless
 * PatchProxy returns a view first.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class UseTextProvider implements Function0<TextView> {
    public final ZenreVelDubPageComponent component;

    public UseTextProvider(ZenreVelDubPageComponent component) {
        this.component = component;
    }

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent component = this.component;
        // A result other than PatchProxyResult.class becomes the view directly, and only the
        // lookup path reports onMethodExit.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDubPageComponent.class, "19");
        TextView view;
        if (apply != PatchProxyResult.class) {
            view = (TextView) apply;
        } else {
            view = (TextView) component.findViewById(R.id.tv_use);
            PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "19");
        }
        return view;
    }
}
