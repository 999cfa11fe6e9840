/*
 * Returns the bottom line view of the handrail from the audio-track component when invoked,
 * consulting the patch proxy under key "81" first.
 */
package app.zenrevel.binding;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class HandrailBottomLine implements Function0<View> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final View invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // The component is passed as the one reference argument, with no receiver instance.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "81");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        // Plain View result, so no cast; whatever findViewById returns, null included, is passed
        // back.
        View view = zenreVelAudioTrackComponent.findViewById(R.id.v_handrail_bottom_line);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "81");
        return view;
    }

    public HandrailBottomLine(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
