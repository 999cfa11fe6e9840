/*
 * Builds a ScaleDetector for the audio track component from the component's context and scale
 * listener. If the PatchProxy hook keyed by the component class returns something other than the
 * PatchProxyResult.class sentinel, that value is returned instead.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import app.insets.ScaleDetector;
import kotlin.jvm.functions.Function0;

public final class PreviewDialogProvider implements Function0<ScaleDetector> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public PreviewDialogProvider(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final ScaleDetector invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ValmeDexZenreVelAudioTrackComponent.class, "97");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ScaleDetector) applyOneRefsWithListener;
        }
        // A new detector is built on every invoke, and getScaleListener is called at this point,
        // so the owner must already be able to provide its listener.
        ScaleDetector scaleDetector = new ScaleDetector(this.owner.context(), this.owner.getScaleListener(), null, 4, null);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "97");
        return scaleDetector;
    }
}
