/*
 * Supplies the eraser container LinearLayout of a ValmeDexPartialRedrawEditComponent, looked up
 * only when this Kotlin Function0 is invoked.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

public final class PartialEraserContainerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The component whose views are searched; it is final and set once by the constructor.
     */
    public final ValmeDexPartialRedrawEditComponent component;

    public PartialEraserContainerProvider(ValmeDexPartialRedrawEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "36" is under ValmeDexPartialRedrawEditComponent. A result other than the sentinel is
        // returned unchanged.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexPartialRedrawEditComponent.class, "36");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            // This uses the same ll_container_eraser id as the erase-paint provider, but under key
            // 36 of this component class. The cast to LinearLayout throws for any other view type.
            layout = (LinearLayout) uiComponent.findViewById(R.id.ll_container_eraser);
            PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "36");
        }
        return layout;
    }
}
