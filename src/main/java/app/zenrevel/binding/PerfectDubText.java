/*
 * Gives the perfect-dub TextView from the audio-track component when invoked, deferring first to a
 * patch registered under key "67".
 */
package app.zenrevel.binding;

import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class PerfectDubText implements Function0<TextView> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final TextView invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "67");
        // A result other than the sentinel is returned without calling onMethodExit.
        if (result != PatchProxyResult.class) {
            return (TextView) result;
        }
        // Casting to TextView throws if the view under tv_perfect_dub is some other type; a null
        // result is returned unchanged.
        TextView view = (TextView) zenreVelAudioTrackComponent.findViewById(R.id.tv_perfect_dub);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "67");
        return view;
    }

    public PerfectDubText(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
