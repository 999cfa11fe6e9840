/*
 * Observer that switches the audio track component's editing chrome according to the current track
 * id. For the AUDIO id it hides the perfect-dub container, sets the dub info layout to full
 * opacity, and shows the handrails and the chosen rectangle. Any other id shows the container and
 * makes those views invisible.
 */
package app.zenrevel.binding;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.AudioTrackId;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

public final class AudioTrackVisibilityObserver<T> implements Observer<T> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    public AudioTrackVisibilityObserver(ValmeDexZenreVelAudioTrackComponent component) {
        this.component = component;
    }

    @Override
    public final void onChanged(T o) {
        // The cast to AudioTrackId is unchecked, so data of another type throws here; a null id
        // takes the non-AUDIO branch.
        AudioTrackId id = (AudioTrackId) o;
        // A true result means the patch handled the change, so no view is touched.
        if (PatchProxy.applyVoidOneRefs(id, this, AudioTrackVisibilityObserver.class, "1")) {
            return;
        }
        // The audio track shows its own controls; any other track hides them but keeps their space.
        if (id == AudioTrackId.AUDIO) {
            component.getPerfectDubContainer().setVisibility(View.GONE);
            component.getDubInfoLayout().setAlpha(1.0f);
            component.getHandrailLeftImage().setVisibility(View.VISIBLE);
            component.getHandrailRightImage().setVisibility(View.VISIBLE);
            component.getHandrailTopLine().setVisibility(View.VISIBLE);
            component.getHandrailBottomLine().setVisibility(View.VISIBLE);
            component.getChosenRect().setVisibility(View.VISIBLE);
            return;
        }
        // This branch leaves the dub info layout's alpha at whatever value it already had.
        component.getPerfectDubContainer().setVisibility(View.VISIBLE);
        component.getHandrailLeftImage().setVisibility(View.INVISIBLE);
        component.getHandrailRightImage().setVisibility(View.INVISIBLE);
        component.getHandrailTopLine().setVisibility(View.INVISIBLE);
        component.getHandrailBottomLine().setVisibility(View.INVISIBLE);
        component.getChosenRect().setVisibility(View.INVISIBLE);
    }
}
