/*
 * Touch callback for the audio track component. When a gesture ends, by lifting or by being
 * cancelled, it asks the component to push its audio track, and it returns true for every event
 * that reaches its body.
 */
package app.zenrevel.binding;

import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTouchHandler implements Function1<MotionEvent, Boolean> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public AudioTouchHandler(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final Boolean invoke(MotionEvent event) {
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.owner, event, null, ValmeDexZenreVelAudioTrackComponent.class, "92");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Boolean) applyTwoRefsWithListener;
        }
        // A null event throws here before anything is pushed.
        Intrinsics.checkNotNullParameter(event, "event");
        // getAction is compared without masking, so only ACTION_UP or ACTION_CANCEL match; a
        // second finger's ACTION_POINTER_UP never causes a push.
        if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
            this.owner.pushAudioTrack();
        }
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "92");
        return true;
    }
}
