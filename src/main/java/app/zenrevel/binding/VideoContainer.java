package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

/**
 * Looks up rv_video as a RelativeLayout on every invoke. Another view type under that id throws
 * ClassCastException.
 */
public final class VideoContainer implements Function0 {
    public final ZenreVelAudioTrackComponent component;

    @Override
    public final Object invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // A patch result other than PatchProxyResult.class is returned without the lookup or
        // onMethodExit. Key "63" is shared with the exit call.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ZenreVelAudioTrackComponent.class, "63");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.rv_video);
        PatchProxy.onMethodExit(ZenreVelAudioTrackComponent.class, "63");
        return layout;
    }

    public VideoContainer(ZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
