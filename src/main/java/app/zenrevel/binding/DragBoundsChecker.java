/*
 * Tells whether a drag to a given float value is allowed. It passes only that value, as the third
 * argument, to the audio track component's checkTrimAllowed. A PatchProxy replacement result, when
 * one is present, is returned instead.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function1;

public final class DragBoundsChecker implements Function1<Float, Boolean> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public DragBoundsChecker(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent){
        this.component = zenreVelAudioTrackComponent;
    }

    @Override
    public final Boolean invoke(Float obj){
        // The Float is unboxed here, so a null argument throws before the patch lookup.
        float floatValue = obj;

        Object patchResult = PatchProxy.applyObjectFloatWithListener(ValmeDexZenreVelAudioTrackComponent.class, "95", null, this.component, floatValue);
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        // The first two arguments are null, so only the float value is checked. Both outcomes send
        // the exit notification before returning.
        if (!this.component.checkTrimAllowed(null, null, floatValue)) {
            PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "95");
            return false;
        }
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "95");
        return true;
    }
}
