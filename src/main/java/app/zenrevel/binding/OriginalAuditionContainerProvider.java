/*
 * Returns the audio track component's original-audition container as a RelativeLayout, fetched
 * with findViewById2 for rv_original_audition_container. The PatchProxy hook keyed by the
 * component class is consulted first, and its value is used whenever it is not the
 * PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function0;

public final class OriginalAuditionContainerProvider implements Function0<RelativeLayout> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public OriginalAuditionContainerProvider(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final RelativeLayout invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ValmeDexZenreVelAudioTrackComponent.class, "86");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (RelativeLayout) applyOneRefsWithListener;
        }
        // The lookup runs again on each invoke; a view of another type under this id throws at the
        // cast.
        View uiFinder = this.owner.findViewById2(R.id.rv_original_audition_container);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "86");
        return (RelativeLayout) uiFinder;
    }
}
