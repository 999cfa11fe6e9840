/*
 * Fetches the sprite container LinearLayout of the audio-track component on each call, unless a
 * patch under key "65" provides it.
 */
package app.zenrevel.binding;

import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class SpriteContainer implements Function0<LinearLayout> {
    /**
     * Read on every invoke; the class keeps no other state.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final LinearLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "65");
        if (result != PatchProxyResult.class) {
            return (LinearLayout) result;
        }
        // A non-LinearLayout under ll_sprite_container would throw ClassCastException; null is
        // passed through.
        LinearLayout layout = (LinearLayout) zenreVelAudioTrackComponent.findViewById(R.id.ll_sprite_container);
        // Called only after the lookup, never on the patched return.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "65");
        return layout;
    }

    public SpriteContainer(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
