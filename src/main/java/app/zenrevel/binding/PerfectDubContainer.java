/*
 * Resolves the perfect-dub RelativeLayout of the audio-track component on each call, with a patch
 * under key "66" allowed to answer first.
 */
package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class PerfectDubContainer implements Function0<RelativeLayout> {
    /**
     * Source of the view; it is stored by the constructor and read on every invoke.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final RelativeLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "66");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        // The cast needs rl_perfect_dub_container to be a RelativeLayout; any other type throws
        // ClassCastException, and null passes through.
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.rl_perfect_dub_container);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "66");
        return layout;
    }

    public PerfectDubContainer(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
