/*
 * Supplies the manipulation container LinearLayout of a doodle image component through
 * Function0.invoke. A patch proxy result that is not the sentinel replaces the lookup entirely. On
 * the PatchProxyResult.class sentinel the layout is fetched by id, and onMethodExit is called with
 * key "22", matching the key given to the patch call.
 */
package valmedex.doodle.views;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

public final class ManipulationContainerSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public ManipulationContainerSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "22");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            // The lookup is repeated on every invoke since the result is not stored, and a null
            // from findViewById passes the cast and is returned as null.
            layout = (LinearLayout) base.findViewById(R.id.ll_manipulation_container);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "22");
        }
        return layout;
    }
}
