/*
 * LiveData observer for a Boolean that switches between the timbre view and the dialog header:
 * true clears the timbre model's invisible flag and hides the header, and false sets the flag and
 * shows the header.
 */
package app.valmedex.zenrevel2;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class BooleanVisibilityObserver<T> implements Observer {
    public final ZenreVelAudioMediaSourceDialog owner;

    public BooleanVisibilityObserver(ZenreVelAudioMediaSourceDialog owner) {
        this.owner = owner;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object o) {
        // The value must be a non-null Boolean, because booleanValue() is called on it below.
        Boolean value = (Boolean) o;
        if (PatchProxy.applyVoidOneRefs(value, this, BooleanVisibilityObserver.class, "1")) {
            return;
        }
        if (value.booleanValue()) {
            ((ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel) this.owner.getViewModel()).getTimbreModel().setInvisible(false);
            // INVISIBLE keeps the header's space in the layout, unlike GONE.
            this.owner.getHeaderLayout().setVisibility(View.INVISIBLE);
            return;
        }
        ((ZenreVelAudioMediaSourceDialog.ZenreVelAudioDialogModel) this.owner.getViewModel()).getTimbreModel().setInvisible(true);
        this.owner.getHeaderLayout().setVisibility(View.VISIBLE);
    }
}
