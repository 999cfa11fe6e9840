package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;

import app.exception.AppContext;
import ci2.z0_2;
import yi2.l_2;
import zh2.b2_2;
import zh2.h1_2;
import zi2.l0_2;

/**
 * Updates the speaker icon and original-audition label, and logs ORIGINAL_AUDIO, in response to
 * lip-sync actions. Only a VolumeChangedOutAction for the VIDEO track has any effect. Every other
 * action just returns the unit value.
 */
public final class AudioTrackSelectionHandler implements l_2 {
    public final ZenreVelAudioTrackComponent owner;

    public AudioTrackSelectionHandler(ZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke(Object obj) {
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.owner, (ZenreVelAction) obj, null, ZenreVelAudioTrackComponent.class, "87");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (b2_2) applyTwoRefsWithListener;
        }
        l0_2.p((ZenreVelAction) obj, "it");
        if (!(obj instanceof ZenreVelAction.VolumeChangedOutAction)) {
            // Clearing obj turns any other action type into null, so the check below skips it.
            obj = null;
        }
        ZenreVelAction.VolumeChangedOutAction volumeChangedAction = (ZenreVelAction.VolumeChangedOutAction) obj;
        // Only the video track's volume decides whether the original audio is on.
        if (volumeChangedAction != null && volumeChangedAction.getAudioTrackId() == AudioTrackId.VIDEO) {
            // Only exactly 0 counts as off. Any other volume, negative included, counts as on and
            // logs is_enable YES.
            if (volumeChangedAction.getVolume() == 0) {
                this.owner.getSpeakerIcon().setImageResource(2131232832);
                this.owner.getOriginalAuditionLabel().setText(AppContext.getString2(2131830968));
                this.owner.logEvent("ORIGINAL_AUDIO", z0_2.k(h1_2.a("is_enable", "NO")));
            } else {
                this.owner.getSpeakerIcon().setImageResource(2131232833);
                this.owner.getOriginalAuditionLabel().setText(AppContext.getString2(2131830967));
                this.owner.logEvent("ORIGINAL_AUDIO", z0_2.k(h1_2.a("is_enable", "YES")));
            }
        }
        b2_2 unit = b2_2.a;
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "87");
        return unit;
    }
}
