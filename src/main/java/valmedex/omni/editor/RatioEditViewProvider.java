/*
 * Supplies the ratio edit view on demand: each invoke() looks up R.id.omni_edit_ratio_edit on the
 * OmniEditComponent it was built with and returns it as a plain View.
 */
package valmedex.omni.editor;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class RatioEditViewProvider implements Function0 {
    public final OmniEditComponent component;

    public RatioEditViewProvider(OmniEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // If PatchProxy returns anything other than PatchProxyResult.class, that object is
        // returned as the view with no lookup. Otherwise the lookup runs and onMethodExit is
        // reported under the same key "38".
        Object applyOneRefs = PatchProxy.applyOneRefsWithListener(uiComponent, null, OmniEditComponent.class, "38");
        View view;
        if (applyOneRefs != PatchProxyResult.class) {
            view = (View)applyOneRefs;
        } else {
            view = uiComponent.findViewById(R.id.omni_edit_ratio_edit);
            PatchProxy.onMethodExit(OmniEditComponent.class, "38");
        }
        return view;
    }
}
