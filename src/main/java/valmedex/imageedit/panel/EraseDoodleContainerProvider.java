/*
 * Provides the doodle container LinearLayout of a ValmeDexErasePaintEditComponent as a lazily
 * evaluated Kotlin Function0; the view is found only when invoke is called.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexErasePaintEditComponent;

public final class EraseDoodleContainerProvider implements kotlin.jvm.functions.Function0 {

    /**
     * The component searched on each call; the provider keeps no copy of the view itself.
     */
    public final ValmeDexErasePaintEditComponent component;

    public EraseDoodleContainerProvider(ValmeDexErasePaintEditComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke() {
        ValmeDexUiComponent uiComponent = this.component;
        // Key "23" belongs to ValmeDexErasePaintEditComponent. A result other than the sentinel is
        // returned without the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(uiComponent, null, ValmeDexErasePaintEditComponent.class, "23");
        LinearLayout layout;
        if (result != PatchProxyResult.class) {
            layout = (LinearLayout) result;
        } else {
            // Because of the cast to LinearLayout, a different view type under this id throws
            // ClassCastException here rather than in the caller; onMethodExit closes the key-23
            // path.
            layout = (LinearLayout) uiComponent.findViewById(R.id.ll_container_doodle);
            PatchProxy.onMethodExit(ValmeDexErasePaintEditComponent.class, "23");
        }
        return layout;
    }
}
