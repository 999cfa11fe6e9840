/*
 * Wraps a RalviRiaManagerBottomBar as a no-argument function that yields its collect view. invoke
 * finds the view by id in the bar on every call, unless a Robust patch returns it first.
 */
package telronia;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BottomBarCollectProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarCollectProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaManagerBottomBar.class, "12");
        // PatchProxyResult.class means no patch handled the call; any other value is returned as
        // the view and skips the exit notice below.
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = component.findViewById(R.id.valmedex_multi_edit_collect);
        PatchProxy.onMethodExit(RalviRiaManagerBottomBar.class, "12");
        return view;
    }
}
