/*
 * Supplies the color indicator view of a doodle image component on demand through
 * Function0.invoke, with no caching. A patch proxy result other than the PatchProxyResult.class
 * sentinel is returned as is. Otherwise the view is found by id and onMethodExit is reported under
 * the same key "30", so the exit call happens only on the fallback path.
 */
package valmedex.doodle.views;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class ColorIndicatorViewSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public ColorIndicatorViewSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "30");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = base.findViewById(R.id.v_color_indicator);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "30");
        }
        return view;
    }
}
