/*
 * Supplies the play/pause ImageView of a dub page component, found by id within that component
 * unless PatchProxy returns a view first.
 */
package app.valmedex.zenrevel2;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import kotlin.jvm.functions.Function0;

public final class PlayPauseViewProvider implements Function0<ImageView> {
    public final ZenreVelDubPageComponent component;

    public PlayPauseViewProvider(ZenreVelDubPageComponent component) {
        this.component = component;
    }

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent component = this.component;
        // Any result other than PatchProxyResult.class is cast and returned as the view; otherwise
        // the id lookup runs and onMethodExit follows it.
        Object apply = PatchProxy.applyOneRefsWithListener(component, null, ZenreVelDubPageComponent.class, "23");
        ImageView view;
        if (apply != PatchProxyResult.class) {
            view = (ImageView) apply;
        } else {
            view = (ImageView) component.findViewById(R.id.iv_play_pause_button);
            PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "23");
        }
        return view;
    }
}
