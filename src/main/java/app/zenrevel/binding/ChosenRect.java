/*
 * Returns the chosen_rect view of the audio-track component on demand, after checking whether a
 * patch under key "71" answers first.
 */
package app.zenrevel.binding;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class ChosenRect implements Function0<View> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final View invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "71");
        if (result != PatchProxyResult.class) {
            return (View) result;
        }
        // No cast is needed because the result is typed as plain View, so any view type under this
        // id is accepted.
        View view = zenreVelAudioTrackComponent.findViewById(R.id.chosen_rect);
        // Signals method exit under the same class and key as the entry check.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "71");
        return view;
    }

    public ChosenRect(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
