/*
 * Supplies the tappable hot area of a cell. bindItem reads it through the hot area lazy and
 * attaches an ItemClickListener to it on every bind.
 */
package valmedex.pick.item;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class HotAreaViewSupplier implements Function0 {
    public final PickItemComponent owner;

    public HotAreaViewSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "16");
        View view;
        // A non-sentinel hook result for key "16" is returned as the view. Otherwise findViewById
        // is used, and onMethodExit is called only on that path.
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = component.findViewById(R.id.select_hot_area);
            PatchProxy.onMethodExit(PickItemComponent.class, "16");
        }
        return view;
    }
}
