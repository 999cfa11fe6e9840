/*
 * Lazy-initializer function for the owner panel's tv_all_timbre TextView; invoke prefers an object
 * returned by the hook and otherwise looks the view up with findViewById on the owner.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class AllTimbreTextProvider implements kotlin.jvm.functions.Function0 {
    public final SpeechSpeedPanel owner;

    public AllTimbreTextProvider(SpeechSpeedPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on SpeechSpeedPanel with "38". onMethodExit runs only when the view is
        // looked up here.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, SpeechSpeedPanel.class, "38");
        // An identity check against PatchProxyResult.class separates a real replacement from the
        // no-result marker; a replacement must be a TextView or the cast throws.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_all_timbre);
        PatchProxy.onMethodExit(SpeechSpeedPanel.class, "38");
        return result;
    }
}
