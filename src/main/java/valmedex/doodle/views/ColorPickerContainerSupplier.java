/*
 * Supplies the LinearLayout that holds the color picker of a doodle image component, as a Kotlin
 * Function0. Each invoke defers to the patch proxy first and falls back to findViewById only on
 * the PatchProxyResult.class sentinel, so the layout is looked up again on every call.
 */
package valmedex.doodle.views;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class ColorPickerContainerSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public ColorPickerContainerSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "31");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            // This cast and the fallback cast both require a LinearLayout, so a view of another
            // type throws ClassCastException, while null is returned unchanged.
            layout = (LinearLayout) result;
        } else {
            layout = (LinearLayout) base.findViewById(R.id.ll_color_picker_container);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "31");
        }
        return layout;
    }
}
