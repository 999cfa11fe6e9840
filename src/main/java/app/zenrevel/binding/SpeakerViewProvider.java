package app.zenrevel.binding;

import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the speaker ImageView of the audio track component by looking up its view id on each
 * invoke.
 */
public final class SpeakerViewProvider implements Function0 {
    public final ZenreVelAudioTrackComponent owner;

    public SpeakerViewProvider(ZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelAudioTrackComponent.class, "84");
        // A patched result is returned directly, without the lookup or onMethodExit.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        View uiFinder = this.owner.findViewById2(R.id.iv_speaker);
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "84");
        return (ImageView) uiFinder;
    }
}
