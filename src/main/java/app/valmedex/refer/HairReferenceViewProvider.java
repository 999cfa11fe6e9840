/*
 * Function0 that looks up the view registered as R.id.valmedex_image_reference_with_hair in a
 * ReferImageAreaComponent each time it is called. A PatchProxy answer other than
 * PatchProxyResult.class replaces the lookup. Otherwise the view is found and onMethodExit is
 * reported.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;

import kotlin.jvm.functions.Function0;

public final class HairReferenceViewProvider implements Function0 {
    /**
     * Kept as given and searched on every invoke. The view is never cached, so a replaced view
     * under this id is picked up.
     */
    public final ReferImageAreaComponent component;

    public HairReferenceViewProvider(ReferImageAreaComponent referImageAreaComponent) {
        this.component = referImageAreaComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final View invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ReferImageAreaComponent.class, "22");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            view = uiComponent.findViewById(R.id.valmedex_image_reference_with_hair);
            PatchProxy.onMethodExit(ReferImageAreaComponent.class, "22");
        }
        return view;
    }
}
