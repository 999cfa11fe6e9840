/*
 * Returns the played-mask view of the audio-track component on demand, after asking the patch
 * proxy whether key "69" is handled.
 */
package app.zenrevel.binding;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class PlayedMask implements Function0<View> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final View invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "69");
        if (result != PatchProxyResult.class) {
            // A patched value is returned directly and skips the exit notification.
            return (View) result;
        }
        // No cast, since the result is a plain View; a null lookup is returned as is.
        View view = zenreVelAudioTrackComponent.findViewById(R.id.v_played_mask);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "69");
        return view;
    }

    public PlayedMask(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
