/*
 * Finds the redo icon in the reference image area component by id and returns it when invoked as a
 * no-argument function.
 */
package app.valmedex.refer;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;

import kotlin.jvm.functions.Function0;

public final class RedoIconViewProvider implements Function0 {
    public final ReferImageAreaComponent component;

    public RedoIconViewProvider(ReferImageAreaComponent component) {
        this.component = component;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        // PatchProxy gets the first chance to return the icon; only the PatchProxyResult.class
        // sentinel lets the local lookup run.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, ReferImageAreaComponent.class, "17");
        View view;
        if (result != PatchProxyResult.class) {
            view = (View) result;
        } else {
            // Returns null if the layout has no view with this id.
            view = component.findViewById(R.id.valmedex_redo_icon);
            PatchProxy.onMethodExit(ReferImageAreaComponent.class, "17");
        }
        return view;
    }
}
