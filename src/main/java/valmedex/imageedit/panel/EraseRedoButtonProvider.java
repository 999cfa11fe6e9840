/*
 * Returns the redo ImageView of a ValmeDexErasePaintEditComponent whenever it is invoked, as a
 * deferred lookup wrapped in the Kotlin Function0 interface.
 */
package valmedex.imageedit.panel;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class EraseRedoButtonProvider implements kotlin.jvm.functions.Function0 {

    /**
     * Source of the view tree; it is final, so one provider always serves the same component.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseRedoButtonProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "20" belongs to ValmeDexErasePaintEditComponent. A result other than the sentinel skips
        // the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "20");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            // The redo button is found by the iv_redo id and cast to ImageView; onMethodExit
            // follows only on this lookup path.
            view = (ImageView) uiComponent.findViewById(R.id.iv_redo);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "20");
        }
        return view;
    }
}
