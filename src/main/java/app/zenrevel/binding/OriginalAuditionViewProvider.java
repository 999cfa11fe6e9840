/*
 * Returns the audio track component's original-audition label as a TextView, fetched with
 * findViewById2 for tv_original_audition. The PatchProxy hook keyed by the component class is
 * consulted first, and its value is returned whenever it is not the PatchProxyResult.class
 * sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function0;

public final class OriginalAuditionViewProvider implements Function0<TextView> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public OriginalAuditionViewProvider(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final TextView invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ValmeDexZenreVelAudioTrackComponent.class, "85");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        // Nothing is cached, so each invoke repeats the lookup; a non-TextView under this id
        // throws at the cast.
        View uiFinder = this.owner.findViewById2(R.id.tv_original_audition);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "85");
        return (TextView) uiFinder;
    }
}
