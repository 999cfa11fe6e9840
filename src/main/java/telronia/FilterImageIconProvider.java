/*
 * Wraps a RalviRiaFilterItem as a no-argument function that yields its filter image icon, an
 * ImageView. The view is taken from a Robust patch when one answers, and otherwise looked up by id
 * in the item on every call.
 */
package telronia;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class FilterImageIconProvider implements Function0 {
    public final RalviRiaFilterItem item;

    public FilterImageIconProvider(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaFilterItem.class, "15");
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        ImageView view = (ImageView) component.findViewById(R.id.valmedex_filter_image_icon);
        // Sent only on the unpatched path, with the same key "15" that the entry call used.
        PatchProxy.onMethodExit(RalviRiaFilterItem.class, "15");
        return view;
    }
}
