/*
 * Finds the image view of the two-entrance component by resource id and returns it, with the proxy
 * able to supply the value instead.
 */
package app.valmedex.entrance;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

public final class QuavoZaTwoImageProvider implements Function0 {
    public final ValmeDexHomeTwoEntrance component;

    public QuavoZaTwoImageProvider(ValmeDexHomeTwoEntrance valmedexHomeTwoEntrance) {
        super();
        this.component = valmedexHomeTwoEntrance;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeTwoEntrance instance = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, ValmeDexHomeTwoEntrance.class, "16");
        ValmeDexUiComponent component = this.component;
        // Anything other than the PatchProxyResult class marker counts as a handled call and is
        // returned as the ImageView.
        if (result != PatchProxyResult.class) {
            return (ImageView) result;
        } else {
            // The cast throws ClassCastException if the view under this id is not an ImageView;
            // nothing is kept between calls.
            ImageView view = (ImageView)component.findViewById2(R.id.iv_king_kong_two);
            PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "16");
            return view;
        }
    }
}
