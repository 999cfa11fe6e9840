/*
 * Supplies the brush indicator view of a doodle image component on demand, as a Kotlin Function0
 * whose invoke returns it. Each call offers the work to the patch proxy first. Only when the proxy
 * answers with the PatchProxyResult.class sentinel is the view looked up by id. Nothing is cached,
 * so every call repeats this.
 */
package valmedex.doodle.views;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class BrushIndicatorViewSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public BrushIndicatorViewSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "29");
        View view;
        // Any other value, null included, counts as the patched result and is returned without the
        // lookup.
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = base.findViewById(R.id.v_brush_indicate);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "29");
        }
        return view;
    }
}
