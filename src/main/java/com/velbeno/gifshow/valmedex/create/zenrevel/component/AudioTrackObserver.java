/*
 * Reacts to changes of the selected audio track in a voiceover model. Choosing AUDIO re-applies
 * the current segment and shows the edit and delete buttons. Choosing VIDEO makes the view model
 * visible and hides both buttons.
 */
package com.velbeno.gifshow.valmedex.create.zenrevel.component;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class AudioTrackObserver<T> implements Observer {
    public final VoiceoverComponent.VoiceoverModel model;
    public final VoiceoverComponent owner;

    public AudioTrackObserver(VoiceoverComponent voiceoverComponent, VoiceoverComponent.VoiceoverModel voiceoverModel) {
        this.owner = voiceoverComponent;
        this.model = voiceoverModel;
    }

    @Override
    public final void onChanged(Object value) {
        AudioTrackId audioTrackId = (AudioTrackId) value;
        if (PatchProxy.applyVoidOneRefs(audioTrackId, this, AudioTrackObserver.class, "1")) {
            return;
        }
        // Any other value, including null, matches neither branch and leaves visibility and
        // buttons unchanged.
        if (audioTrackId == AudioTrackId.AUDIO) {
            // Re-running onSegmentChanged sets the view model invisible again when the segment
            // value is null, even though VIDEO had made it visible.
            this.owner.onSegmentChanged(this.model.getSegmentState().getValue());
            this.owner.getEditButton().setVisibility(View.VISIBLE);
            this.owner.getDeleteButton().setVisibility(View.VISIBLE);
        } else if (audioTrackId == AudioTrackId.VIDEO) {
            this.owner.getViewModel().setVisible(true);
            this.owner.getEditButton().setVisibility(View.GONE);
            this.owner.getDeleteButton().setVisibility(View.GONE);
        }
    }
}
