/*
 * Returns the audio track component's avatar as a KwaiImageView, fetched with findViewById2 for
 * kiv_avatar. The PatchProxy hook keyed by the component class is asked first, and its value is
 * returned whenever it is not the PatchProxyResult.class sentinel.
 */
package app.zenrevel.binding;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

import kotlin.jvm.functions.Function0;

public final class AvatarViewProvider implements Function0<KwaiImageView> {
    public final ValmeDexZenreVelAudioTrackComponent owner;

    public AvatarViewProvider(ValmeDexZenreVelAudioTrackComponent component) {
        this.owner = component;
    }

    @Override
    public final KwaiImageView invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ValmeDexZenreVelAudioTrackComponent.class, "83");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (KwaiImageView) applyOneRefsWithListener;
        }
        // Nothing is cached here, so every invoke repeats both the lookup and the cast.
        View uiFinder = this.owner.findViewById2(R.id.kiv_avatar);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "83");
        return (KwaiImageView) uiFinder;
    }
}
