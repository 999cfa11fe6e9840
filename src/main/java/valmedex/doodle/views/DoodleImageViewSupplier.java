package valmedex.doodle.views;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the doodle image view, looked up in the content view rather than the root; each call
 * repeats the lookup.
 */
public final class DoodleImageViewSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public DoodleImageViewSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "21");
        ValmeDexDoodleImageView view;
        // Both branches cast to ValmeDexDoodleImageView, so a non-null value of another type throws
        // ClassCastException.
        if (result != PatchProxyResult.class) {
            view = (ValmeDexDoodleImageView) result;
        } else {
            view = (ValmeDexDoodleImageView) base.findViewById(R.id.doodle_image);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "21");
        }
        return view;
    }
}
