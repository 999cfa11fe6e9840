/*
 * Looks up the toast_redraw_area_hint TextView in the partial redraw component each time invoke
 * runs. A patch under key "29" may return the view instead. The plain path calls onMethodExit with
 * that key after the lookup.
 */
package valmedex.imageedit.panel;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imageedit.component.ValmeDexPartialRedrawEditComponent;

import kotlin.jvm.functions.Function0;

public final class ToastHintViewProvider implements Function0 {
    public final ValmeDexPartialRedrawEditComponent component;

    public ToastHintViewProvider(ValmeDexPartialRedrawEditComponent valmeDexPartialRedrawEditComponent) {
        this.component = valmeDexPartialRedrawEditComponent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.component, null, ValmeDexPartialRedrawEditComponent.class, "29");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // Nothing is cached, so repeated calls search the view tree again.
        TextView view = (TextView) this.component.findViewById(R.id.toast_redraw_area_hint);
        PatchProxy.onMethodExit(ValmeDexPartialRedrawEditComponent.class, "29");
        return view;
    }
}
