package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

/**
 * Looks up ll_audio_wave_container as a RelativeLayout. AudioWaveHolder resolves the same id under
 * key "77", so unpatched, both find the same view.
 */
public final class AudioWaveContainer implements Function0 {
    public final ZenreVelAudioTrackComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // A patch result replaces the lookup and skips onMethodExit. Key "75" is shared with the
        // exit call.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ZenreVelAudioTrackComponent.class, "75");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.ll_audio_wave_container);
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "75");
        return layout;
    }

    public AudioWaveContainer(ZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
