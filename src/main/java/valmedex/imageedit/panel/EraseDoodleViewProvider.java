/*
 * Resolves the ValmeDexDoodleImageView of a ValmeDexErasePaintEditComponent each time it is
 * invoked. It returns the view through the untyped Kotlin Function0 interface, so callers must
 * cast the Object result back.
 */
package valmedex.imageedit.panel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

public final class EraseDoodleViewProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The erase-paint component whose views are searched; the partial-redraw counterpart uses a
     * different component type.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseDoodleViewProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "18" is registered under ValmeDexErasePaintEditComponent, not this class. A result
        // other than PatchProxyResult.class replaces the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "18");
        ValmeDexDoodleImageView view;
        if (result != PatchProxyResult.class) {
            view = (ValmeDexDoodleImageView) result;
        } else {
            // The doodle view is found under the kwai_image id, and the cast throws if that id
            // holds another view type.
            view = (ValmeDexDoodleImageView) uiComponent.findViewById(R.id.kwai_image);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "18");
        }
        return view;
    }
}
