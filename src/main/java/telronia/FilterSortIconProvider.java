/*
 * Wraps a RalviRiaFilterItem as a no-argument function that yields its sort icon ImageView. invoke
 * offers the lookup to a Robust patch first and otherwise finds the view by id in the item.
 */
package telronia;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FilterSortIconProvider implements Function0 {
    public final RalviRiaFilterItem item;

    public FilterSortIconProvider(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaFilterItem.class, "13");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        // Not cached: every invoke repeats this lookup, and the cast requires the view under this
        // id to be an ImageView.
        ImageView view = (ImageView) component.findViewById(R.id.valmedex_assets_sort_icon);
        PatchProxy.onMethodExit(RalviRiaFilterItem.class, "13");
        return view;
    }
}
