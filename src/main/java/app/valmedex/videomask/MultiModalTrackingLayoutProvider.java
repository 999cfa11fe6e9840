/*
 * A Function0 that returns the multi-modal tracking layout of a MaskVideoComponent each time it is
 * invoked. It finds the view by its id and casts it to LinearLayout, so that id must name a
 * LinearLayout.
 */
package app.valmedex.videomask;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class MultiModalTrackingLayoutProvider implements Function0 {
    public final MaskVideoComponent component;

    public MultiModalTrackingLayoutProvider(MaskVideoComponent maskVideoComponent) {
        this.component = maskVideoComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The hook keyed "30" on MaskVideoComponent may return its own result, which is used in
        // place of the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, MaskVideoComponent.class, "30");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_multi_modal_tracking);
        PatchProxy.onMethodExit(MaskVideoComponent.class, "30");
        return layout;
    }
}
