/*
 * Function0 supplier that returns the edit area's center background KwaiImageView, found on the
 * owning component by id. A non-marker PatchProxy result is returned instead, which skips the
 * lookup and onMethodExit.
 */
package app.valmedex.omni;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

public final class EditAreaBgProvider implements kotlin.jvm.functions.Function0 {
    public final OmniComponent component;
    public EditAreaBgProvider(OmniComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent owner = this.component;
        Object patched = PatchProxy.applyOneRefsWithListener(owner, null, OmniComponent.class, "10");
        if (patched != PatchProxyResult.class) {
            return (KwaiImageView) patched;
        }
        // The cast expects a KwaiImageView under this id; another view type throws
        // ClassCastException, and a missing view gives null.
        KwaiImageView view = (KwaiImageView) owner.findViewById(R.id.valmedex_edit_area_center_bg);
        PatchProxy.onMethodExit(OmniComponent.class, "10");
        return view;
    }
}
