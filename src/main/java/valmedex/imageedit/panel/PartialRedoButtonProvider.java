/*
 * Returns the redo ImageView of a ValmeDexPartialRedrawEditComponent each time this Kotlin
 * Function0 is invoked, with no caching between calls.
 */
package valmedex.imageedit.panel;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

public final class PartialRedoButtonProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The component holding the iv_redo button; fixed at construction.
     */
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialRedoButtonProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "28" is under ValmeDexPartialRedrawEditComponent. A result other than the sentinel
        // replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "28");
        ImageView view;
        if (result != PatchProxyResult.class) {
            // A replacement result must itself be an ImageView, or this cast throws.
            view = (ImageView) result;
        } else {
            // Under this component class, key 27 covers undo and key 28 covers redo, and each can
            // be patched on its own. onMethodExit runs only after the real lookup.
            view = (ImageView) uiComponent.findViewById(R.id.iv_redo);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "28");
        }
        return view;
    }
}
