/*
 * Fetches the undo ImageView of a ValmeDexErasePaintEditComponent lazily: each invoke of this
 * Kotlin Function0 runs a fresh lookup against the component.
 */
package valmedex.imageedit.panel;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class EraseUndoButtonProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The component whose layout contains the undo button, stored as passed to the constructor.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseUndoButtonProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "19" belongs to ValmeDexErasePaintEditComponent. A result other than the sentinel is
        // returned instead of the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "19");
        ImageView view;
        if (result != PatchProxyResult.class) {
            view = (ImageView) result;
        } else {
            // Under the erase component, key 19 covers undo and key 20 covers redo. Each has its
            // own PatchProxy entry, so either can be replaced separately.
            view = (ImageView) uiComponent.findViewById(R.id.iv_undo);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "19");
        }
        return view;
    }
}
