/*
 * Wraps a RalviRiaManagerBottomBar as a no-argument function that yields the ImageView of its
 * edit-collect action. invoke lets a Robust patch answer first, then falls back to an id lookup
 * that is repeated on each call.
 */
package telronia;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BottomBarEditCollectIconProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarEditCollectIconProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaManagerBottomBar.class, "17");
        // A patched result is cast to ImageView and returned at once, so the exit notice is
        // skipped on this path.
        if (apply != PatchProxyResult.class) {
            return (ImageView) apply;
        }
        ImageView view = (ImageView) component.findViewById(R.id.valmedex_asset_edit_collect_icon);
        PatchProxy.onMethodExit(RalviRiaManagerBottomBar.class, "17");
        return view;
    }
}
