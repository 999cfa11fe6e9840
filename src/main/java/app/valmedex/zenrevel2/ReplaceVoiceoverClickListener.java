package app.valmedex.zenrevel2;

import android.view.View;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Replace button on the dub page: opens the video picker again so another video's audio takes the
 * place of the current voiceover, then reports UPLOAD_LOCAL_VOICEOVER with operation REPLACE.
 */
public final class ReplaceVoiceoverClickListener implements View.OnClickListener {
    public final ZenreVelDubPageComponent.ViewModel2 model;
    public final ZenreVelDubPageComponent component;

    public ReplaceVoiceoverClickListener(ZenreVelDubPageComponent.ViewModel2 model, ZenreVelDubPageComponent component) {
        this.model = model;
        this.component = component;
    }

    @Override
    public final void onClick(View view) {
        this.model.pickVideo(this.component.getActivity());
        this.component.sendAction("UPLOAD_LOCAL_VOICEOVER", MapsKt.mapOf(TuplesKt.to("operation", "REPLACE")));
    }
}
