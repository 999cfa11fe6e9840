/*
 * Wraps a RalviRiaManagerBottomBar as a no-argument function that yields the TextView of its
 * delete action. A Robust patch may supply it; otherwise invoke looks it up by id on each call.
 */
package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BottomBarDeleteTextProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarDeleteTextProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaManagerBottomBar.class, "16");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        // The cast assumes the view with this id is a TextView; a view of a different type would
        // throw ClassCastException here.
        TextView view = (TextView) component.findViewById(R.id.valmedex_asset_delete_text);
        PatchProxy.onMethodExit(RalviRiaManagerBottomBar.class, "16");
        return view;
    }
}
