/*
 * Function that finds a bottom tab component's rl_scroll_to_top RelativeLayout, or returns one
 * supplied by a patch.
 */
package app.cyvadex;

import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ScrollToTopProvider implements Function0 {
    public final BottomTabComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, BottomTabComponent.class, "7");
        RelativeLayout layout;
        // A patch result that is not the sentinel skips both the lookup and onMethodExit;
        // otherwise exit is reported under BottomTabComponent key 7.
        if (result != PatchProxyResult.class) {
            layout = (RelativeLayout) result;
        } else {
            layout = (RelativeLayout) uiComponent.findViewById(R.id.rl_scroll_to_top);
            PatchProxy.onMethodExit(BottomTabComponent.class, "7");
        }
        return layout;
    }

    public ScrollToTopProvider(BottomTabComponent component) {
        this.component = component;
    }
}
