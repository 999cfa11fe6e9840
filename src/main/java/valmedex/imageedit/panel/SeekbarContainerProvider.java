/*
 * Provides the ll_seekbar_container LinearLayout from the partial redraw component as a
 * no-argument callable. Patch key "31" is tried first. Otherwise findViewById runs and the exit is
 * reported under the same key before the view is returned.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class SeekbarContainerProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public SeekbarContainerProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "31");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        // A missing id yields null, and the cast passes it through to the caller.
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_seekbar_container);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "31");
        return layout;
    }
}
