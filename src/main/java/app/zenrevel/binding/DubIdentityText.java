package app.zenrevel.binding;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

/**
 * Resolves tv_dub_identity as a TextView on every invoke. Nothing is stored between calls.
 */
public final class DubIdentityText implements Function0 {
    public final ZenreVelAudioTrackComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // A patch result short-circuits the lookup and skips onMethodExit. The unpatched path
        // closes with the same key "74".
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ZenreVelAudioTrackComponent.class, "74");
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        }
        TextView view = (TextView) zenreVelAudioTrackComponent.findViewById(R.id.tv_dub_identity);
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "74");
        return view;
    }

    public DubIdentityText(ZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
