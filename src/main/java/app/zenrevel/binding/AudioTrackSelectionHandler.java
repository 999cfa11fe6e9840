/*
 * Keeps the original-audio controls in step with the video track's volume. Any action that is not
 * a VolumeChangedOutAction, or that names another track, returns Unit and changes nothing. For the
 * video track, the handler sets the speaker icon and the audition label text, then sends an
 * ORIGINAL_AUDIO action whose is_enable entry gives the new state.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import app.exception.AppContext;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackSelectionHandler implements Function1<ZenreVelAction, Unit> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public AudioTrackSelectionHandler(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final Unit invoke(ZenreVelAction obj) {
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.owner, obj, null, ValmeDexZenreVelAudioTrackComponent.class, "87");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(obj, "it");
        // Setting a non-matching action to null lets the one null check below reject it along with
        // wrong-track actions.
        if (!(obj instanceof ZenreVelAction.VolumeChangedOutAction)) {
            obj = null;
        }
        ZenreVelAction.VolumeChangedOutAction volumeChangedAction = (ZenreVelAction.VolumeChangedOutAction) obj;
        // Only the video track's volume decides whether the original audio is on.
        if (volumeChangedAction != null && volumeChangedAction.getAudioTrackId() == AudioTrackId.VIDEO) {
            // Only an exact volume of zero counts as off. A volume of 0 sends is_enable NO; any
            // other value, for example 50, sends YES.
            if (volumeChangedAction.getVolume() == 0) {
                this.owner.getSpeakerView().setImageResource(2131232832);
                this.owner.getOriginalAuditionView().setText(AppContext.getString2(2131830968));
                this.owner.sendAction("ORIGINAL_AUDIO", MapsKt.mapOf(TuplesKt.to("is_enable", "NO")));
            } else {
                this.owner.getSpeakerView().setImageResource(2131232833);
                this.owner.getOriginalAuditionView().setText(AppContext.getString2(2131830967));
                this.owner.sendAction("ORIGINAL_AUDIO", MapsKt.mapOf(TuplesKt.to("is_enable", "YES")));
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "87");
        return unit;
    }
}
