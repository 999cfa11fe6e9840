/*
 * Resolves the wave-container RelativeLayout of the audio-track component on each call, deferring
 * first to a hot patch registered under key "77".
 */
package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class AudioWaveHolder implements Function0<RelativeLayout> {
    /**
     * Held only to reach findViewById; the constructor stores it without checking for null.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final RelativeLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "77");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        // Reads the same id, ll_audio_wave_container, as the wave-container lookup, but under its
        // own patch key.
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.ll_audio_wave_container);
        // Exit is reported only on the unpatched path; a patched result returns before it.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "77");
        return layout;
    }

    public AudioWaveHolder(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
