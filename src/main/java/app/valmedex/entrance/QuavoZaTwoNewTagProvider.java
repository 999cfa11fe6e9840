/*
 * Returns the new-tag image view from the two-entrance component's layout, or the proxy's value
 * when the proxy handles the call.
 */
package app.valmedex.entrance;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

public final class QuavoZaTwoNewTagProvider implements Function0 {
    public final ValmeDexHomeTwoEntrance component;

    public QuavoZaTwoNewTagProvider(ValmeDexHomeTwoEntrance valmedexHomeTwoEntrance) {
        super();
        this.component = valmedexHomeTwoEntrance;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeTwoEntrance instance = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, ValmeDexHomeTwoEntrance.class, "18");
        ValmeDexUiComponent component = this.component;
        if (result != PatchProxyResult.class) {
            return (ImageView) result;
        } else {
            // This lookup goes through findViewById, while the sibling providers in this package
            // use findViewById2; the result is cast to ImageView and throws if the view has
            // another type.
            ImageView view = (ImageView)component.findViewById(R.id.iv_king_kong_two_new_tag);
            PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "18");
            return view;
        }
    }
}
