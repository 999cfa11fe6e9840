package valmedex.doodle.views;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the valmedex_image_edit_erase container from the content view; each call repeats the
 * lookup.
 */
public final class ImageEditEraseContainerSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public ImageEditEraseContainerSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "28");
        LinearLayout layout;
        // PatchProxyResult.class marks "no patch"; any other result, null included, is cast to
        // LinearLayout and returned.
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) base.findViewById(R.id.valmedex_image_edit_erase);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "28");
        }
        return layout;
    }
}
