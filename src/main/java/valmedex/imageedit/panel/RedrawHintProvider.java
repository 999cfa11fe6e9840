/*
 * Returns the redraw-area hint TextView of a ValmeDexErasePaintEditComponent each time this Kotlin
 * Function0 is invoked, with the lookup deferred to call time.
 */
package valmedex.imageedit.panel;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class RedrawHintProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The erase-paint component whose view tree holds the hint; set once.
     */
    public final ValmeDexErasePaintEditComponent component;

    public RedrawHintProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "21" belongs to ValmeDexErasePaintEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "21");
        TextView view;
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            // The cast to TextView throws ClassCastException if toast_redraw_area_hint names
            // another view type; onMethodExit closes key 21.
            view = (TextView) uiComponent.findViewById(R.id.toast_redraw_area_hint);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "21");
        }
        return view;
    }
}
