/*
 * Resolves the ValmeDexDoodleImageView of a ValmeDexPartialRedrawEditComponent on each invoke. It
 * returns the view as an Object through the Kotlin Function0 interface, for callers to cast.
 */
package valmedex.imageedit.panel;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;
import com.velbeno.gifshow.valmedex.view.ValmeDexDoodleImageView;

public final class PartialDoodleViewProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The partial-redraw component searched for the doodle view; the erase-paint provider does the
     * same lookup on its own component.
     */
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialDoodleViewProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "26" is under ValmeDexPartialRedrawEditComponent. onMethodExit is reported only when
        // the lookup itself runs.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "26");
        ValmeDexDoodleImageView view;
        if (result != PatchProxyResult.class) {
            view = (ValmeDexDoodleImageView) result;
        } else {
            // The doodle view is found under kwai_image and cast to ValmeDexDoodleImageView, so a
            // different view type under that id throws here.
            view = (ValmeDexDoodleImageView) uiComponent.findViewById(R.id.kwai_image);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "26");
        }
        return view;
    }
}
