/*
 * Resolves the video RelativeLayout of the audio-track component when invoked, letting a patch
 * registered under key "63" return it first.
 */
package app.zenrevel.binding;

import android.widget.RelativeLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class VideoContainer implements Function0<RelativeLayout> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final RelativeLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // Whatever the patch returns, null included, is used unless it is the PatchProxyResult
        // class sentinel.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "63");
        if (result != PatchProxyResult.class) {
            return (RelativeLayout) result;
        }
        // Casting requires rv_video to be a RelativeLayout; otherwise ClassCastException is
        // thrown.
        RelativeLayout layout = (RelativeLayout) zenreVelAudioTrackComponent.findViewById(R.id.rv_video);
        // Exit is reported under key "63", matching the entry check.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "63");
        return layout;
    }

    public VideoContainer(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
