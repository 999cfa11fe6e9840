/*
 * Handles touch events on the audio track. At the end of a gesture it first calls pushAudioTrack.
 * Then, for every action, it dispatches an AudioTrackChosenOutAction for AudioTrackId.AUDIO to the
 * component's view model. It always returns true, so the event is consumed, unless a PatchProxy
 * replacement result is returned instead.
 */
package app.zenrevel.binding;

import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAction;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TouchActionHandler implements Function1<MotionEvent, Boolean> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public TouchActionHandler(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent){
        this.component = zenreVelAudioTrackComponent;
    }

    @Override
    public final Boolean invoke(MotionEvent motionEvent){
        ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent = this.component;
        Object patchResult = PatchProxy.applyTwoRefsWithListener(zenreVelAudioTrackComponent, motionEvent, null, ValmeDexZenreVelAudioTrackComponent.class, "94");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }

        // The null check follows the patch lookup, so a replacement receives the event unchecked.
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        // Only the end of a gesture releases the track.
        if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // pushAudioTrack runs before the dispatch below, so the push happens first at gesture
            // end.
            zenreVelAudioTrackComponent.pushAudioTrack();
        }

        ((ValmeDexZenreVelAudioTrackComponent.AudioTrackModel) zenreVelAudioTrackComponent.getViewModel()).dispatchIntent(new ZenreVelAction.AudioTrackChosenOutAction(AudioTrackId.AUDIO));
        // The dispatch above runs for down and move actions as well, not only at gesture end.
        // Every normal path returns true.
        boolean valueOf = true;
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "94");
        return valueOf;
    }
}
