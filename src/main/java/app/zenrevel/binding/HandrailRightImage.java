/*
 * Looks up the right handrail ImageView from the audio-track component when invoked, with patch
 * key "79" checked before the view search.
 */
package app.zenrevel.binding;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class HandrailRightImage implements Function0<ImageView> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        // The sentinel test below works by reference, since PatchProxyResult.class is a single
        // Class object.
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "79");
        if (result != PatchProxyResult.class) {
            return (ImageView) result;
        }
        // The entry and exit calls share key "79"; the exit call runs only after a real lookup.
        ImageView view = (ImageView) zenreVelAudioTrackComponent.findViewById(R.id.iv_handrail_right);
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "79");
        return view;
    }

    public HandrailRightImage(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
