/*
 * Fetches the top line view of the handrail from the audio-track component on demand, unless a
 * patch for key "80" returns a result.
 */
package app.zenrevel.binding;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class HandrailTopLine implements Function0<View> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final View invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "80");
        if (result != PatchProxyResult.class) {
            // A patched value is cast to View, so any view type, or null, is accepted.
            return (View) result;
        }
        // Whatever findViewById returns is passed back as is; no cast is involved.
        View view = zenreVelAudioTrackComponent.findViewById(R.id.v_handrail_top_line);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "80");
        return view;
    }

    public HandrailTopLine(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
