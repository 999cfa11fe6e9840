/*
 * Returns the header component's page title as a TextView, fetched with findViewById2 for
 * valmedex_page_title, unless the PatchProxy hook keyed by the component class returns something
 * other than the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelHeaderComponent;

import kotlin.jvm.functions.Function0;

public final class TitleViewProvider implements Function0 {
    public final ZenreVelHeaderComponent owner;

    public TitleViewProvider(ZenreVelHeaderComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelHeaderComponent.class, "5");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // The raw Function0 returns this as Object, so callers must cast it back to TextView.
        View uiFinder = this.owner.findViewById2(R.id.valmedex_page_title);
        PatchProxy.onMethodExit(ZenreVelHeaderComponent.class, "5");
        return (TextView) uiFinder;
    }
}
