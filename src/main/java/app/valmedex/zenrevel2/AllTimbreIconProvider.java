/*
 * Lazy-initializer function for the owner panel's iv_all_timbre ImageView: invoke returns an
 * object supplied by the hook when there is one, and otherwise the result of findViewById on the
 * owner.
 */
package app.valmedex.zenrevel2;

import android.widget.ImageView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class AllTimbreIconProvider implements kotlin.jvm.functions.Function0 {
    public final SpeechSpeedPanel owner;

    public AllTimbreIconProvider(SpeechSpeedPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on SpeechSpeedPanel with "37". onMethodExit runs only when the view is
        // looked up here.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, SpeechSpeedPanel.class, "37");
        // PatchProxyResult.class is the marker for no replacement; any other object is cast to
        // ImageView and returned as is.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (ImageView) applyOneRefsWithListener;
        }
        ImageView result = (ImageView) this.owner.findViewById(R.id.iv_all_timbre);
        PatchProxy.onMethodExit(SpeechSpeedPanel.class, "37");
        return result;
    }
}
