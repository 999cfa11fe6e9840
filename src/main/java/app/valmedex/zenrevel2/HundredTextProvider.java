/*
 * Finds the TextView that shows the volume value inside a volume panel; the panel wraps this
 * provider in a lazy delegate, so the lookup runs on first use.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class HundredTextProvider implements Function0<TextView> {
    public final VolumeAdjustComponent component;

    public HundredTextProvider(VolumeAdjustComponent component) {
        this.component = component;
    }

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent component = this.component;
        // A result other than PatchProxyResult.class is returned as the view instead of searching
        // by id.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, VolumeAdjustComponent.class, "9");
        TextView view;
        if (apply != PatchProxyResult.class) {
            view = (TextView) apply;
        } else {
            view = (TextView) component.findViewById(R.id.tv_hundred);
            PatchProxy.onMethodExit(VolumeAdjustComponent.class, "9");
        }
        return view;
    }
}
