/*
 * Supplies the redo icon ImageView of a doodle image component through Function0.invoke, with no
 * caching. The patch proxy runs first, and only its PatchProxyResult.class sentinel triggers the
 * findViewById fallback. The matching onMethodExit call then uses key "25", pairing it with the
 * key passed to the patch call.
 */
package valmedex.doodle.views;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class RedoIconSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public RedoIconSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "25");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            // A view under this id that is not an ImageView throws ClassCastException here, while
            // null passes through.
            view = (ImageView) base.findViewById(R.id.valmedex_redo_icon);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "25");
        }
        return view;
    }
}
