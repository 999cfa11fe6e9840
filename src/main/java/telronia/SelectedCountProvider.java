/*
 * Wraps an AssetsCountBarComponent as a no-argument function that yields its selected-count
 * TextView. invoke offers the lookup to a Robust patch first and otherwise finds the view by id in
 * the component, repeating the lookup on each call.
 */
package telronia;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.AssetsCountBarComponent;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class SelectedCountProvider implements Function0 {
    public final AssetsCountBarComponent item;

    public SelectedCountProvider(AssetsCountBarComponent item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, AssetsCountBarComponent.class, "7");
        // A patched result is cast to TextView and returned at once; the exit notice with key "7"
        // runs only when no patch answered.
        if (apply != PatchProxyResult.class) {
            return (TextView) apply;
        }
        TextView view = (TextView) component.findViewById(R.id.valmedex_assets_selected_count);
        PatchProxy.onMethodExit(AssetsCountBarComponent.class, "7");
        return view;
    }
}
