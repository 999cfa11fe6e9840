/*
 * Supplies the audio play-control ConstraintLayout of a dub page component, found by id within
 * that component unless PatchProxy returns a view first.
 */
package app.valmedex.zenrevel2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class PlayControlLayoutProvider implements Function0<ConstraintLayout> {
    public final ZenreVelDubPageComponent component;

    public PlayControlLayoutProvider(ZenreVelDubPageComponent component) {
        this.component = component;
    }

    @Override
    public final ConstraintLayout invoke() {
        ValmeDexUiComponent component = this.component;
        // The call passes the component's class and key instead of this class. Any result other
        // than PatchProxyResult.class is used as the layout, and onMethodExit is called only after
        // a lookup by id.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDubPageComponent.class, "20");
        ConstraintLayout layout;
        if (apply != PatchProxyResult.class) {
            layout = (ConstraintLayout) apply;
        } else {
            layout = (ConstraintLayout) component.findViewById(R.id.cl_audio_play_control);
            PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "20");
        }
        return layout;
    }
}
