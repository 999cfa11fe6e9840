/*
 * Looks up the end-of-played-mask view from the audio-track component when invoked, with a patch
 * for key "70" able to answer first.
 */
package app.zenrevel.binding;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class PlayedMaskEnd implements Function0<View> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final View invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // The one-ref patch call receives the component as its argument and no receiver instance.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "70");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        // Typed as View, so any view type under v_played_mask_end is accepted.
        View view = zenreVelAudioTrackComponent.findViewById(R.id.v_played_mask_end);
        // The exit key "70" matches the entry key above.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "70");
        return view;
    }

    public PlayedMaskEnd(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
