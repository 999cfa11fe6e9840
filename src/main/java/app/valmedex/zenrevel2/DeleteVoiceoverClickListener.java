/*
 * Clears the dub page's chosen voiceover when clicked. It turns the loading flag off, releases the
 * dub player and drops the selected video, then reports an UPLOAD_LOCAL_VOICEOVER action with
 * operation DELETE through the component.
 */
package app.valmedex.zenrevel2;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class DeleteVoiceoverClickListener implements View.OnClickListener {
    public final ZenreVelDubPageComponent.ViewModel2 model;
    public final ZenreVelDubPageComponent component;

    public DeleteVoiceoverClickListener(ZenreVelDubPageComponent.ViewModel2 timbreModel, ZenreVelDubPageComponent timbreComponent) {
        this.model = timbreModel;
        this.component = timbreComponent;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports that it handled the click, the method returns early and none of
        // the reset steps run.
        if (PatchProxy.applyVoidOneRefs(view, this, DeleteVoiceoverClickListener.class, "1")) {
            return;
        }
        this.model.getLoadingState().setValue(Boolean.FALSE);
        this.model.getDubPlayer().release();
        this.model.setSelectedVideo(null);
        this.component.sendAction("UPLOAD_LOCAL_VOICEOVER", MapsKt.mapOf(TuplesKt.to("operation", "DELETE")));
    }
}
