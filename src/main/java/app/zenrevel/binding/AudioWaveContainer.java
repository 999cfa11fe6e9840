/*
 * Fetches the RelativeLayout that holds the audio wave from the audio-track component when
 * invoked, unless a patch supplies the result.
 */
package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class AudioWaveContainer implements Function0<RelativeLayout> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final RelativeLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // Key "75" identifies this lookup for the patch proxy; the same key is passed to
        // onMethodExit below.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "75");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        // The cast fails with ClassCastException if the id maps to another view type; a null from
        // findViewById passes the cast and is returned as null.
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.ll_audio_wave_container);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "75");
        return layout;
    }

    public AudioWaveContainer(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
