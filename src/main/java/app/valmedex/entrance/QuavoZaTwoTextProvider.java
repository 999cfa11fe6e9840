/*
 * Fetches the text view of the two-entrance component by resource id, deferring to a
 * proxy-supplied TextView when one is returned.
 */
package app.valmedex.entrance;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

public final class QuavoZaTwoTextProvider implements Function0 {
    public final ValmeDexHomeTwoEntrance component;

    public QuavoZaTwoTextProvider(ValmeDexHomeTwoEntrance valmedexHomeTwoEntrance) {
        super();
        this.component = valmedexHomeTwoEntrance;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeTwoEntrance instance = this.component;
        // The proxy call and onMethodExit share the same class and key, and onMethodExit is
        // reached only when the lookup below runs.
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, ValmeDexHomeTwoEntrance.class, "17");
        ValmeDexUiComponent component = this.component;
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        } else {
            // The cast fails with ClassCastException if the view under this id is not a TextView.
            TextView view = (TextView)component.findViewById2(R.id.tv_king_kong_two);
            PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "17");
            return view;
        }
    }
}
