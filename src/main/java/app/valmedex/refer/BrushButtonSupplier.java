/*
 * Supplies the brush button of a refer-image area component on demand as a Kotlin Function0, so
 * the lookup runs only when invoke is called. Each call first lets PatchProxy answer, and only
 * when it returns the PatchProxyResult.class sentinel is the view found by id on the component.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;

import kotlin.jvm.functions.Function0;

public final class BrushButtonSupplier implements Function0 {
    public final ReferImageAreaComponent component;

    public BrushButtonSupplier(ReferImageAreaComponent referImageAreaComponent) {
        this.component = referImageAreaComponent;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // A hot patch may supply the view; otherwise it is looked up by id
        Object patchResult = PatchProxy.applyOneRefsWithListener(uiComponent, null,
                ReferImageAreaComponent.class, "18");
        View view;
        if (patchResult != PatchProxyResult.class) {
            view = (View) patchResult;
        } else {
            view = uiComponent.findViewById(R.id.valmedex_image_edit_brush);
            // Exit is reported only on the lookup path, not when a patch already supplied the
            // view.
            PatchProxy.onMethodExit(ReferImageAreaComponent.class, "18");
        }
        return view;
    }
}
