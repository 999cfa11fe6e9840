package valmedex.doodle.views;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.ValmeDexOmniDoodleImageComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the undo icon from the content view; each call repeats the lookup.
 */
public final class UndoIconSupplier implements Function0 {
    public final ValmeDexOmniDoodleImageComponent component;

    public UndoIconSupplier(ValmeDexOmniDoodleImageComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, ValmeDexOmniDoodleImageComponent.class, "24");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            // Exit is reported only on this lookup path, with the same class and "24" id as the
            // hook.
            view = (ImageView) base.findViewById(R.id.valmedex_undo_icon);
            PatchProxy.onMethodExit(ValmeDexOmniDoodleImageComponent.class, "24");
        }
        return view;
    }
}
