/*
 * Wraps a RalviRiaManagerBottomBar as a no-argument function that yields its add-to-folder view. A
 * Robust patch gets the first chance to supply the view; otherwise invoke finds it by id in the
 * bar, repeating the lookup on every call.
 */
package telronia;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.item.RalviRiaManagerBottomBar;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class BottomBarAddToFolderProvider implements Function0 {
    public final RalviRiaManagerBottomBar item;

    public BottomBarAddToFolderProvider(RalviRiaManagerBottomBar item) {
        this.item = item;
    }

    @Override // yi2.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.item;
        // Lets a Robust patch replace the owner's view lookup.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, RalviRiaManagerBottomBar.class, "14");
        if (apply != PatchProxyResult.class) {
            return (View) apply;
        }
        View view = component.findViewById(R.id.valmedex_multi_edit_add_tofolder);
        // Sent only on the unpatched path, with the same key "14" as the entry call so the two
        // pair up.
        PatchProxy.onMethodExit(RalviRiaManagerBottomBar.class, "14");
        return view;
    }
}
