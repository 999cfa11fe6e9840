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
            component.getPerfectDubContainer().setVisibility(8);
            component.getDubInfoLayout().setAlpha(1.0f);
            component.getHandrailLeftImage().setVisibility(0);
            component.getHandrailRightImage().setVisibility(0);
            component.getHandrailTopLine().setVisibility(0);
            component.getHandrailBottomLine().setVisibility(0);
            component.getChosenRect().setVisibility(0);
            return;
        }
        component.getPerfectDubContainer().setVisibility(0);
        component.getHandrailLeftImage().setVisibility(4);
        component.getHandrailRightImage().setVisibility(4);
        component.getHandrailTopLine().setVisibility(4);
        component.getHandrailBottomLine().setVisibility(4);
        component.getChosenRect().setVisibility(4);
    }
}
