/*
 * Wraps a RalviRiaFilterItem as a no-argument function that yields its switch-view TextView.
 * invoke asks a Robust patch first and falls back to an id lookup in the item.
 */
package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FilterSwitchTextProvider implements Function0 {
    public final RalviRiaFilterItem item;

    public FilterSwitchTextProvider(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        // The item is held as its ValmeDexUiComponent base, which supplies findViewById; the
        // Robust calls still name RalviRiaFilterItem with key "12".
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaFilterItem.class, "12");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        TextView view = (TextView) component.findViewById(R.id.valmedex_switch_view_text);
        PatchProxy.onMethodExit(RalviRiaFilterItem.class, "12");
        return view;
    }
}
