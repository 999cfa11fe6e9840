/*
 * Returns the edit bar's title TextView from the reference image area component, looked up by id
 * on each invocation.
 */
package app.valmedex.refer;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;

import kotlin.jvm.functions.Function0;

public final class TitleTextViewProvider implements Function0 {
    public final ReferImageAreaComponent component;

    public TitleTextViewProvider(ReferImageAreaComponent component) {
        this.component = component;
    }

    @Override // functions.Function0
    public final Object invoke() {
        ValmeDexUiComponent component = this.component;
        // A PatchProxy result other than the PatchProxyResult.class sentinel is cast to TextView
        // and used instead of the lookup.
        Object result = PatchProxy.applyOneRefsWithListener(component, null, ReferImageAreaComponent.class, "15");
        TextView view;
        if (result != PatchProxyResult.class) {
            view = (TextView) result;
        } else {
            // The lookup result is cast to TextView, so an id bound to another view type throws
            // ClassCastException.
            view = (TextView) component.findViewById(R.id.valmedex_edit_bar_title);
            PatchProxy.onMethodExit(ReferImageAreaComponent.class, "15");
        }
        return view;
    }
}
