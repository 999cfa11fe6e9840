/*
 * Supplies the left handrail ImageView of the audio-track component on each call, letting a patch
 * keyed "78" provide it instead.
 */
package app.zenrevel.binding;

import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;
import kotlin.jvm.functions.Function0;

public final class HandrailLeftImage implements Function0<ImageView> {
    /**
     * No caching happens here, so each invoke repeats the findViewById search.
     */
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public final ImageView invoke() {
        ValmeDexUiComponent zenreVelAudioTrackComponent = this.component;
        Object result = PatchProxy.applyOneRefsWithListener(zenreVelAudioTrackComponent, null, ValmeDexZenreVelAudioTrackComponent.class, "78");
        if (result != PatchProxyResult.class) {
            return (ImageView) result;
        }
        // Throws ClassCastException if iv_handrail_left is not an ImageView; a null lookup is
        // returned as null.
        ImageView view = (ImageView) zenreVelAudioTrackComponent.findViewById(R.id.iv_handrail_left);
        // Reached only when no patch answered.
        PatchProxy.onMethodExit(ValmeDexZenreVelAudioTrackComponent.class, "78");
        return view;
    }

    public HandrailLeftImage(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }
}
