/*
 * Finds the cover image view of a pick item cell. It serves as the lazy initializer of coverView,
 * so getCoverView triggers the lookup once and reuses its result on later binds and recycles.
 */
package valmedex.pick.item;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class CoverImageSupplier implements Function0 {
    public final PickItemComponent owner;

    public CoverImageSupplier(PickItemComponent owner) { this.owner = owner; }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent component = owner;
        Object result = PatchProxy.applyOneRefsWithListener(component, null, PickItemComponent.class, "15");
        KwaiImageView view;
        // When the hook for key "15" returns the sentinel, the view is looked up by id. Any other
        // hook result is taken as the view.
        if (result != PatchProxyResult.class) {
            view = (KwaiImageView) result;
        } else {
            view = (KwaiImageView) component.findViewById(R.id.kiv_image);
            PatchProxy.onMethodExit(PickItemComponent.class, "15");
        }
        return view;
    }
}
