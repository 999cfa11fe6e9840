/*
 * Handles a float progress change by scrolling the audio track with a false flag and answering
 * true; the float is used only by the patch check.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function1;

public final class ProgressChangeHandler implements Function1<Float, Boolean> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final Boolean invoke(Float value) {
        Class<ValmeDexZenreVelAudioTrackComponent> clazz = ValmeDexZenreVelAudioTrackComponent.class;
        ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent = this.component;
        // A patch for key "89" may return its own Boolean, which is passed back without scrolling.
        Object result = PatchProxy.applyObjectFloatWithListener(clazz, "89", null, zenreVelAudioTrackComponent, value);
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // The direct call is skipped when a hot patch already handled it.
        if (!PatchProxy.isSupport(ValmeDexZenreVelAudioTrackComponent.class)
                || !PatchProxy.applyVoidFourRefs(zenreVelAudioTrackComponent, Boolean.FALSE, 1, null, null,
                ValmeDexZenreVelAudioTrackComponent.class, "37")) {
            // Runs when patching is not supported for the component class or no patch under key
            // "37" took the call.
            zenreVelAudioTrackComponent.scrollTrack(false);
        }
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "89");
        // The unpatched path always answers TRUE, regardless of the progress value.
        return Boolean.TRUE;
    }

    public ProgressChangeHandler(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
