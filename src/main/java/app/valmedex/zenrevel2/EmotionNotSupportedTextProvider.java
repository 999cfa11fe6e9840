/*
 * Function0 that supplies the owner panel's tv_emotion_not_supported TextView: a hook result other
 * than the marker is returned as is, and otherwise findViewById runs on the owner.
 */
package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class EmotionNotSupportedTextProvider implements kotlin.jvm.functions.Function0 {
    public final SpeechSpeedPanel owner;

    public EmotionNotSupportedTextProvider(SpeechSpeedPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on SpeechSpeedPanel with "36". onMethodExit runs only when the view is
        // looked up here.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, SpeechSpeedPanel.class, "36");
        // The no-replacement marker is PatchProxyResult.class, not null, so a null hook result is
        // returned as null.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_emotion_not_supported);
        PatchProxy.onMethodExit(SpeechSpeedPanel.class, "36");
        return result;
    }
}
