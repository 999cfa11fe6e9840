/*
 * Supplies the mode choice LinearLayout of a doodle image component on demand, as a Kotlin
 * Function0. invoke asks the patch proxy first and uses its answer unless it is the
 * PatchProxyResult.class sentinel. In that case it finds the layout by id and reports the method
 * exit, and no reference is kept between calls.
 */
package valmedex.doodle.views;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class ModeChoiceContainerSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public ModeChoiceContainerSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "26");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            // Because of this cast, a patched value that is not a LinearLayout fails with
            // ClassCastException instead of being returned.
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) base.findViewById(R.id.ll_mode_choice);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "26");
        }
        return layout;
    }
}
