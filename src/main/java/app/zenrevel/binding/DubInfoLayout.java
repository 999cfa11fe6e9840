/*
 * Resolves the dub info RelativeLayout of the audio-track component on demand, with a patch for
 * key "72" able to short-circuit the lookup.
 */
package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class DubInfoLayout implements Function0<RelativeLayout> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final RelativeLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // Any return value other than the sentinel class is taken as the patched view, null
        // included.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "72");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        // The code casts to RelativeLayout, so the view found under rv_dub_info must be that type
        // or ClassCastException is thrown.
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.rv_dub_info);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "72");
        return layout;
    }

    public DubInfoLayout(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
