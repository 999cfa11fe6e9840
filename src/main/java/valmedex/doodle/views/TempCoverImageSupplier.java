/*
 * Supplies the temporary cover image view of a doodle image component on demand through
 * Function0.invoke. The patch proxy result is used unless it is the PatchProxyResult.class
 * sentinel. In that case the view is looked up by id, fresh on every call, and onMethodExit closes
 * the fallback path with the same key "32".
 */
package valmedex.doodle.views;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class TempCoverImageSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public TempCoverImageSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "32");
        KwaiImageView view;
        if (result != PatchProxyResult.class) {
            view = (KwaiImageView) result;
        } else {
            // The cast requires the found view to be of the declared image view type, so another
            // type throws ClassCastException, while null passes through unchanged.
            view = (KwaiImageView) base.findViewById(R.id.kiv_temp_cover);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "32");
        }
        return view;
    }
}
