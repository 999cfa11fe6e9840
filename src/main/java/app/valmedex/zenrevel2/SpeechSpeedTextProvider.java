/*
 * Function0 returning the owner panel's tv_speech_speed TextView: either the object supplied by
 * the hook or the result of findViewById on the owner.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class SpeechSpeedTextProvider implements kotlin.jvm.functions.Function0 {
    public final SpeechSpeedPanel owner;

    public SpeechSpeedTextProvider(SpeechSpeedPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on SpeechSpeedPanel with "35". onMethodExit runs only when the view is
        // looked up here.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, SpeechSpeedPanel.class, "35");
        // A hook result that is not a TextView fails the cast with ClassCastException, and a null
        // result passes through as null.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_speech_speed);
        PatchProxy.onMethodExit(SpeechSpeedPanel.class, "35");
        return result;
    }
}
