/*
 * Looks up the dub avatar KwaiImageView inside the audio-track component each time it is invoked,
 * returning a patched value instead when one exists.
 */
package app.zenrevel.binding;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class DubAvatarView implements Function0<KwaiImageView> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final KwaiImageView invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // A patched result is cast to KwaiImageView, so a patch for key "73" must return that type
        // or null.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "73");
        if (result != PatchProxyResult.class) {
            return (KwaiImageView) result;
        }
        // Only this branch reports onMethodExit; the early patched return skips it.
        KwaiImageView view = (KwaiImageView) zenreVelAudioTrackComponent.findViewById(R.id.kiv_dub_avatar);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "73");
        return view;
    }

    public DubAvatarView(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
