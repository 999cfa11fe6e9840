/*
 * Provides the undo icon view of the reference image area component, fetched by id whenever the
 * function is invoked.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;

import kotlin.jvm.functions.Function0;

public final class UndoIconViewProvider implements Function0 {
    public final ReferImageAreaComponent component;

    public UndoIconViewProvider(ReferImageAreaComponent component) {
        this.component = component;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        // Any PatchProxy result except the PatchProxyResult.class sentinel is returned as the
        // view, and the lookup and exit report are skipped.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, ReferImageAreaComponent.class, "16");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // findViewById gives null when the id is absent from the layout.
            view = component.findViewById(R.id.valmedex_undo_icon);
            PatchProxy.onMethodExit(ReferImageAreaComponent.class, "16");
        }
        return view;
    }
}
