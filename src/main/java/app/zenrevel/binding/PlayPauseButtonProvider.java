/*
 * Returns the main component's play/pause button as an ImageView, fetched with findViewById2 for
 * iv_play_pause_button, unless the PatchProxy hook keyed by the component class returns something
 * other than the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelComponent;

import kotlin.jvm.functions.Function0;

public final class PlayPauseButtonProvider implements Function0 {
    public final ZenreVelComponent owner;

    public PlayPauseButtonProvider(ZenreVelComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelComponent.class, "8");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        // The raw Function0 returns this as Object, so callers must cast it back to ImageView.
        View uiFinder = this.owner.findViewById2(R.id.iv_play_pause_button);
        PatchProxy.onMethodExit(ZenreVelComponent.class, "8");
        return (ImageView) uiFinder;
    }
}
