/*
 * Returns the text-to-image entrance view from the two-entrance component's layout as a plain
 * View, or the proxy's value when the proxy handles the call.
 */
package app.valmedex.entrance;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents.ValmeDexHomeTwoEntrance;

import kotlin.jvm.functions.Function0;

public final class TextToImageEntranceProvider implements Function0 {
    public final ValmeDexHomeTwoEntrance component;

    public TextToImageEntranceProvider(ValmeDexHomeTwoEntrance valmedexHomeTwoEntrance) {
        super();
        this.component = valmedexHomeTwoEntrance;
    }

    @Override // Function0
    public final Object invoke() {
        final ValmeDexHomeTwoEntrance instance = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(instance, null, ValmeDexHomeTwoEntrance.class, "15");
        ValmeDexUiComponent component = this.component;
        if (result != PatchProxyResult.class) {
            return (View) result;
        } else {
            // No cast is applied, so any view type under this id is accepted; the view is looked
            // up again on each invoke rather than kept.
            View view = component.findViewById2(R.id.valmedex_home_entrance_txt_2_img);
            PatchProxy.onMethodExit(ValmeDexHomeTwoEntrance.class, "15");
            return view;
        }
    }
}
