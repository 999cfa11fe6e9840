/*
 * Supplies the audio-wave ImageView from the audio-track component when invoked, with a patch
 * allowed to replace the lookup.
 */
package app.zenrevel.binding;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class AudioWaveImage implements Function0<ImageView> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // The PatchProxyResult class object is the no-patch sentinel, so the test below compares
        // by reference.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "76");
        if (result != PatchProxyResult.class) {
            return (ImageView) result;
        }
        // A null from findViewById passes the cast and is returned as null; a view that is not an
        // ImageView throws ClassCastException.
        ImageView view = (ImageView) zenreVelAudioTrackComponent.findViewById(R.id.iv_audio_wave);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "76");
        return view;
    }

    public AudioWaveImage(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
