/*
 * Returns the audio track component's speaker icon as an ImageView, fetched with findViewById2 for
 * iv_speaker. The PatchProxy hook keyed by the component class is asked first, and its value is
 * returned whenever it is not the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function0;

public final class SpeakerViewProvider implements Function0<ImageView> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public SpeakerViewProvider(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final ImageView invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ValmeDexZenreVelAudioTrackComponent.class, "84");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        // Nothing is cached, so each invoke repeats the lookup; a view of another type under this
        // id throws at the cast.
        View uiFinder = this.owner.findViewById2(R.id.iv_speaker);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "84");
        return (ImageView) uiFinder;
    }
}
