/*
 * A Function0 that looks up the ll_mode_choice LinearLayout in the partial redraw component and
 * returns it. A patch for key "33" on the component class can supply the view instead. The normal
 * path ends by calling onMethodExit with that same key.
 */
package valmedex.imageedit.panel;

import android.widget.LinearLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class ModeChoiceLayoutProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public ModeChoiceLayoutProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "33");
        // Any value other than the sentinel is a patched view, and it is returned without the
        // lookup.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (LinearLayout) applyOneRefsWithListener;
        }
        LinearLayout layout = (LinearLayout) this.component.findViewById(R.id.ll_mode_choice);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "33");
        return layout;
    }
}
