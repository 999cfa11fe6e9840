/*
 * Wraps an AssetsTitleComponent as a no-argument function that yields its list title TextView. The
 * view comes from a Robust patch if one answers, and otherwise from an id lookup in the component
 * on every call.
 */
package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.AssetsTitleComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class ListTitleProvider implements Function0 {
    public final AssetsTitleComponent item;

    public ListTitleProvider(AssetsTitleComponent item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, AssetsTitleComponent.class, "4");
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        // The cast requires the view under this id to be a TextView; the exit notice below runs
        // only on this unpatched path.
        TextView view = (TextView) component.findViewById(R.id.valmedex_list_title);
        PatchProxy.onMethodExit(AssetsTitleComponent.class, "4");
        return view;
    }
}
