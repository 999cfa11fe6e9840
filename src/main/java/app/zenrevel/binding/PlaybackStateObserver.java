/*
 * Reacts to observed Boolean values by dimming or restoring the original-audition controls of the
 * audio-track component.
 */
package app.zenrevel.binding;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import resource.ResourceUtils;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

public final class PlaybackStateObserver<T> implements Observer<T> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public void onChanged(T result) {
        // The cast fails for non-Boolean values, and the unboxing below throws
        // NullPointerException if the observed value is null.
        Boolean enabled = (Boolean) result;
        if (!PatchProxy.applyVoidOneRefs(enabled, this, PlaybackStateObserver.class, "1")) {
            // False dims the container to alpha 0.3 and swaps in a different label text.
            if (!enabled.booleanValue()) {
                this.component.getOriginalAuditionContainer().setAlpha(0.3F);
                this.component.getSpeakerView().setImageResource(2131232833);
                this.component.getOriginalAuditionView().setText(ResourceUtils.getString(2131831558));
            } else if (this.component.getOriginalAuditionContainer().getAlpha() < 1.0F) {
                this.component.getOriginalAuditionContainer().setAlpha(1.0F);
                this.component.getSpeakerView().setImageResource(2131232833);
                this.component.getOriginalAuditionView().setText(ResourceUtils.getString(2131830967));
            }
        }
    }

    public PlaybackStateObserver(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent) {
        this.component = zenreVelAudioTrackComponent;
    }
}
