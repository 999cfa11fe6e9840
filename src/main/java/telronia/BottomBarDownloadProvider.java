/*
 * Wraps a RalviRiaManagerBottomBar as a no-argument function that yields its download view. invoke
 * asks a Robust patch first and otherwise finds the view by id in the bar on every call.
 */
package telronia;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BottomBarDownloadProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarDownloadProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaManagerBottomBar.class, "13");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = component.findViewById(R.id.valmedex_multi_edit_download);
        // Reached only when no patch answered; it reuses key "13" from the entry call so the two
        // calls match.
        PatchProxy.onMethodExit(RalviRiaManagerBottomBar.class, "13");
        return view;
    }
}
