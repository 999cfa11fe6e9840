/*
 * Returns the header component's title back button as an ImageView, fetched with findViewById2 for
 * valmedex_title_btn_back, unless the PatchProxy hook keyed by the component class returns
 * something other than the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelHeaderComponent;

import kotlin.jvm.functions.Function0;

public final class TitleBackButtonProvider implements Function0 {
    public final ZenreVelHeaderComponent owner;

    public TitleBackButtonProvider(ZenreVelHeaderComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelHeaderComponent.class, "6");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        // The raw Function0 returns this as Object, so callers must cast it back to ImageView.
        View uiFinder = this.owner.findViewById2(R.id.valmedex_title_btn_back);
        PatchProxy.onMethodExit(ZenreVelHeaderComponent.class, "6");
        return (ImageView) uiFinder;
    }
}
