/*
 * Supplies the edit bar close button view on demand from a DoodleActionComponent rather than a
 * ValmeDexOmniDoodleImageComponent. The patch call and its exit report are both keyed to
 * DoodleActionComponent.class with key "4". The view is looked up by id only when the proxy
 * returns the PatchProxyResult.class sentinel, and that lookup is repeated on each call.
 */
package valmedex.doodle.views;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.omni.doodle.components.DoodleActionComponent;

import kotlin.jvm.functions.Function0;

public final class EditBarCloseViewSupplier implements Function0 {
    public final DoodleActionComponent component;

    public EditBarCloseViewSupplier(DoodleActionComponent ref) {
        this.component = ref;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent base = this.component;
        // Robust hot-patch hook; falls back to the original lookup when no patch applies
        Object result = PatchProxy.applyOneRefsWithListener(base, null, DoodleActionComponent.class, "4");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = base.findViewById(R.id.valmedex_edit_bar_close_btn);
            PatchProxy.onMethodExit(DoodleActionComponent.class, "4");
        }
        return view;
    }
}
