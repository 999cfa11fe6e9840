/*
 * Finds the dub identity TextView in the audio-track component when invoked, allowing a patch
 * registered under key "74" to answer instead.
 */
package app.zenrevel.binding;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class DubIdentityText implements Function0<TextView> {
    /**
     * Set once in the constructor and never reassigned; every lookup goes through it.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "74");
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        }
        // The cast throws if tv_dub_identity is not a TextView; a null from findViewById is
        // returned unchanged.
        TextView view = (TextView) zenreVelAudioTrackComponent.findViewById(R.id.tv_dub_identity);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "74");
        return view;
    }

    public DubIdentityText(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
