/*
 * Function0 returning the owner panel's tv_try TextView, found by findViewById on the owner unless
 * the hook supplies it.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class TryTextProvider implements kotlin.jvm.functions.Function0 {
    public final SpeechSpeedPanel owner;

    public TryTextProvider(SpeechSpeedPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on SpeechSpeedPanel with "39". A result other than the sentinel replaces
        // the lookup.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, SpeechSpeedPanel.class, "39");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_try);
        // The exit report uses the same class and key as the entry call and comes only after the
        // lookup.
        PatchProxy.onMethodExit(SpeechSpeedPanel.class, "39");
        return result;
    }
}
