package app.zenrevel.binding;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

/**
 * Shows or hides the audio track controls when the observed track id changes. Values must be
 * AudioTrackId or the cast fails. A null id takes the non-audio branch.
 */
public final class AudioTrackVisibilityObserver<T> implements Observer<T> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public AudioTrackVisibilityObserver(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final void onChanged(T o) {
        AudioTrackId id = (AudioTrackId) o;
        // A patch result replaces the whole body.
        if (PatchProxy.applyVoidOneRefs(id, this, AudioTrackVisibilityObserver.class, "1")) {
            return;
        }
        // The audio track shows its own controls; any other track hides them but keeps their space.
        if (id == AudioTrackId.AUDIO) {
            // The visibility codes are 0 VISIBLE, 4 INVISIBLE and 8 GONE.
            component.getVideoTrackHint().setVisibility(8);
            component.getTrackContentView().setAlpha(1.0f);
            component.getAudioStartHandle().setVisibility(0);
            component.getAudioEndHandle().setVisibility(0);
            component.getAudioTimeLabel().setVisibility(0);
            component.getAudioTrackBar().setVisibility(0);
            component.getAudioRemoveButton().setVisibility(0);
            return;
        }
        component.getVideoTrackHint().setVisibility(0);
        component.getAudioStartHandle().setVisibility(4);
        component.getAudioEndHandle().setVisibility(4);
        component.getAudioTimeLabel().setVisibility(4);
        component.getAudioTrackBar().setVisibility(4);
        component.getAudioRemoveButton().setVisibility(4);
    }
}
