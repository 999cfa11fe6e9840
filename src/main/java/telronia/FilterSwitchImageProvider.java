/*
 * Wraps a RalviRiaFilterItem as a no-argument function that yields its switch-view ImageView. The
 * view is taken from a Robust patch when one answers, and otherwise found by id in the item on
 * every call.
 */
package telronia;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FilterSwitchImageProvider implements Function0 {
    public final RalviRiaFilterItem item;

    public FilterSwitchImageProvider(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaFilterItem.class, "11");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        ImageView view = (ImageView) component.findViewById(R.id.valmedex_switch_view_image);
        // Reached only when there is no patch result; key "11" matches the entry call so entry and
        // exit pair up.
        PatchProxy.onMethodExit(RalviRiaFilterItem.class, "11");
        return view;
    }
}
