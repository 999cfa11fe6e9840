package valmedex.imageedit.panel;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

/**
 * Fresh lookup of the partial-redraw undo button on each call. It shares iv_undo with the erase
 * panel but searches only this component.
 */
public final class PartialUndoButtonProvider implements kotlin.jvm.functions.Function0 {

    public final ValmeDexPartialRedrawEditComponent component;

    public PartialUndoButtonProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "27" is under ValmeDexPartialRedrawEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "27");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            view = (ImageView) uiComponent.findViewById(R.id.iv_undo);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "27");
        }
        return view;
    }
}
