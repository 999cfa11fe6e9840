/*
 * Function0 that yields the owner dub page's rl_audio_wave_container RelativeLayout: the hook may
 * supply the object, otherwise findViewById runs on the owner and the method exit is then
 * reported.
 */
package app.valmedex.zenrevel2;

import android.widget.RelativeLayout;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class AudioWaveContainerProvider implements kotlin.jvm.functions.Function0 {
    public final ZenreVelDubPageComponent owner;

    public AudioWaveContainerProvider(ZenreVelDubPageComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on ZenreVelDubPageComponent with "26". A result other than the sentinel is returned
        // instead of the findViewById lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelDubPageComponent.class, "26");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (RelativeLayout) applyOneRefsWithListener;
        }
        // The lookup result is returned as is, and the cast does not reject null.
        RelativeLayout result = (RelativeLayout) this.owner.findViewById(R.id.rl_audio_wave_container);
        // onMethodExit uses the same class and key as the entry call and comes after the lookup.
        PatchProxy.onMethodExit(ZenreVelDubPageComponent.class, "26");
        return result;
    }
}
