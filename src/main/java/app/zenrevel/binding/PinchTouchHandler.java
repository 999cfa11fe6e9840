/*
 * Routes audio track touch events between plain handling and pinch scaling. ACTION_DOWN marks the
 * component as touching. ACTION_UP or ACTION_CANCEL scrolls the track and clears that mark.
 * Single-pointer events return true while no scale is running. Multi-pointer events set isScaling
 * and go to a ScaleDetector, with false returned. While isScaling stays set, later events keep
 * going to the detector, until an up or cancel clears it.
 */
package app.zenrevel.binding;

import android.view.MotionEvent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import app.insets.ScaleDetector;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PinchTouchHandler implements Function1<MotionEvent, Boolean> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public PinchTouchHandler(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent){
        this.component = zenreVelAudioTrackComponent;
    }

    @Override
    public final Boolean invoke(MotionEvent motionEvent){
        ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent = this.component;
        Object patchResult = PatchProxy.applyTwoRefsWithListener(zenreVelAudioTrackComponent, motionEvent, null, ValmeDexZenreVelAudioTrackComponent.class, "88");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        // The null check comes after the patch lookup, so a replacement sees the raw argument.
        Intrinsics.checkNotNullParameter(motionEvent, "event");

        // Every other action goes straight to the pointer check.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                zenreVelAudioTrackComponent.isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The track is scrolled on every up or cancel, before the touching and scaling
                // flags are cleared.
                zenreVelAudioTrackComponent.scrollTrack(true);
                zenreVelAudioTrackComponent.isTouching = false;
                // The event that ends a scale gesture returns false and never reaches the
                // detector. Clearing isScaling lets the next gesture start as single-pointer.
                if (zenreVelAudioTrackComponent.isScaling) {
                    zenreVelAudioTrackComponent.isScaling = false;
                    PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "88");
                    return false;
                }
                break;
        }
        // Example: one finger with no scale running returns true here. A second finger, or any
        // event while isScaling is set, falls through to the detector.
        if (motionEvent.getPointerCount() < 2 && !zenreVelAudioTrackComponent.isScaling) {
            PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "88");
            return true;
        }
        // Multi-finger gestures go to the (patchable) lazily created scale detector
        zenreVelAudioTrackComponent.isScaling = true;
        // A second PatchProxy lookup may supply the detector. Otherwise getAudioTrackSelection
        // provides it.
        Object detectorPatchResult = PatchProxy.apply(zenreVelAudioTrackComponent, ValmeDexZenreVelAudioTrackComponent.class, "61");
        ScaleDetector scaleDetector = detectorPatchResult != PatchProxyResult.class
                ? (ScaleDetector) detectorPatchResult
                : zenreVelAudioTrackComponent.getAudioTrackSelection();
        scaleDetector.onTouchEvent(motionEvent);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "88");
        return false;
    }
}
