/*
 * Gives the dub track LinearLayout of the audio-track component when invoked, unless a patch under
 * key "68" returns a value first.
 */
package app.zenrevel.binding;

import android.widget.LinearLayout;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class DubTrackContainer implements Function0<LinearLayout> {
    /**
     * findViewById is called directly on this component, so it is the one whose views are searched
     * for ll_dub_track_container.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final LinearLayout invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "68");
        if (result != PatchProxyResult.class) {
            return (LinearLayout) result;
        }
        // A view of another type under this id would throw ClassCastException here; null passes
        // the cast.
        LinearLayout layout = (LinearLayout) zenreVelAudioTrackComponent.findViewById(R.id.ll_dub_track_container);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "68");
        return layout;
    }

    public DubTrackContainer(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
