/*
 * Refreshes the audio-track component's layout whenever the observed value changes.
 */
package app.zenrevel.binding;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import app.edit.state.FaceData2;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

public final class UpdateObserver<T> implements Observer<T> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public void onChanged(T result) {
        // The value is cast to FaceData2 only for the patch check, so a value of another type
        // throws ClassCastException; otherwise its content is ignored.
        if (!PatchProxy.applyVoidOneRefs((FaceData2) result, this, UpdateObserver.class, "1")) {
            this.component.refreshLayout();
        }
    }

    public UpdateObserver(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent) {
        this.component = zenreVelAudioTrackComponent;
    }
}
