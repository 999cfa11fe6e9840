package app.valmedex.zenrevel2;

import android.widget.TextView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

/**
 * Supplies the "emotion not supported" label from the owner's layout.
 */
public final class EmotionNotSupportedTextProvider implements kotlin.jvm.functions.Function0 {
    public final ZenreVelTtsPageComponent owner;

    public EmotionNotSupportedTextProvider(ZenreVelTtsPageComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Keyed on ZenreVelTtsPageComponent with "36". onMethodExit runs only when the view is
        // looked up here.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(this.owner, null, ZenreVelTtsPageComponent.class, "36");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (TextView) applyOneRefsWithListener;
        }
        TextView result = (TextView) this.owner.findViewById(R.id.tv_emotion_not_supported);
        PatchProxy.onMethodExit(ZenreVelTtsPageComponent.class, "36");
        return result;
    }
}
