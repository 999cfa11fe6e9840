/*
 * Supplies the eraser container LinearLayout of a ValmeDexErasePaintEditComponent on request
 * through Kotlin's Function0, doing the view lookup at invoke time rather than at construction.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class EraseEraserContainerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The component to search; the constructor stores it without any null check.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseEraserContainerProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "24" belongs to ValmeDexErasePaintEditComponent. A result other than the sentinel is
        // returned unchanged.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "24");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            // The partial-redraw class has a matching provider for this id under its own key "36";
            // the two entries are independent.
            layout = (LinearLayout) uiComponent.findViewById(R.id.ll_container_eraser);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "24");
        }
        return layout;
    }
}
