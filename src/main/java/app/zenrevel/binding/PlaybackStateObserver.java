package app.zenrevel.binding;

import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;
import util.ResourceUtils;
import com.velbeno.gifshow.valmedex.create.zenrevel.component.ValmeDexZenreVelAudioTrackComponent;

public final class PlaybackStateObserver<T> implements Observer<T> {
    public final ValmeDexZenreVelAudioTrackComponent component;

    @Override
    public void onChanged(T result) {
        Boolean enabled = (Boolean) result;
        if (!PatchProxy.applyVoidOneRefs(enabled, this, PlaybackStateObserver.class, "1")) {
            // A null value throws NullPointerException here. The disabled branch always reapplies
            // alpha 0.3 and the disabled text.
            if (!enabled.booleanValue()) {
                this.component.getActionContainer().setAlpha(0.3F);
                this.component.getActionIcon().setImageResource(2131232833);
                this.component.getActionText().setText(ResourceUtils.getString(2131831558));
            } else if (this.component.getActionContainer().getAlpha() < 1.0F) {
                this.component.getActionContainer().setAlpha(1.0F);
                // This is the same icon as the disabled branch. Only alpha and text change between
                // states.
                this.component.getActionIcon().setImageResource(2131232833);
                this.component.getActionText().setText(ResourceUtils.getString(2131830967));
            }
        }
    }

    public PlaybackStateObserver(ValmeDexZenreVelAudioTrackComponent zenreVelAudioTrackComponent) {
        this.component = zenreVelAudioTrackComponent;
    }
}
