/*
 * Function0 returning the owner panel's sb_speech_speed SeekBar; the hook keyed "34" may supply
 * it, and otherwise findViewById on the owner does.
 */
package app.valmedex.zenrevel2;

import android.widget.SeekBar;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class SpeechSpeedBarProvider implements kotlin.jvm.functions.Function0 {
    public final SpeechSpeedPanel owner;

    public SpeechSpeedBarProvider(SpeechSpeedPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, SpeechSpeedPanel.class, "34");
        // onMethodExit is reported only after the lookup, not when the hook supplies the bar.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (SeekBar) applyOneRefsWithListener;
        }
        SeekBar result = (SeekBar) this.owner.findViewById(R.id.sb_speech_speed);
        PatchProxy.onMethodExit(SpeechSpeedPanel.class, "34");
        return result;
    }
}
