/*
 * Looks up the audio track's outer ConstraintLayout on demand from the owning component, giving a
 * hot patch the chance to return its own view first.
 */
package app.zenrevel.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class AudioTrackGrandContainer implements Function0<ConstraintLayout> {
    /**
     * The view is read from this component's findViewById each time invoke runs; nothing is cached
     * here.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final ConstraintLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // A result other than the PatchProxyResult class sentinel means a patch handled key "62",
        // and that value is returned unchanged.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "62");
        if (result != PatchProxyResult.class) {
            return (ConstraintLayout) result;
        }
        ConstraintLayout layout = (ConstraintLayout) zenreVelAudioTrackComponent.findViewById(R.id.ll_audio_track_grand_container);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "62");
        return layout;
    }

    public AudioTrackGrandContainer(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
