package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;

import app.insets.ScaleDetector;
import kotlin.jvm.functions.Function0;

/**
 * Supplies a ScaleDetector built from the owner's context and scaleTarget. Every invoke creates a
 * new instance.
 */
public final class PreviewDialogProvider implements Function0 {
    public final ZenreVelAudioTrackComponent owner;

    public PreviewDialogProvider(ZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelAudioTrackComponent.class, "97");
        // A patched result is returned instead of a new detector.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ScaleDetector) applyOneRefsWithListener;
        }
        ScaleDetector scaleDetector = new ScaleDetector(this.owner.context(), this.owner.scaleTarget, null, 4, null);
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "97");
        return scaleDetector;
    }
}
