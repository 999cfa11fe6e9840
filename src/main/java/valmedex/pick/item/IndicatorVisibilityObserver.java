/*
 * Reacts to the picked manager's selection flag, which PickItemComponent.bindItem observes: the
 * cell's select indicator is hidden while the flag is true and shown while it is false.
 */
package valmedex.pick.item;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

public final class IndicatorVisibilityObserver<T> implements Observer {
    public final PickItemComponent owner;

    public IndicatorVisibilityObserver(PickItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        // A patch hook for key "1" may handle the change and skip the default.
        if (PatchProxy.applyVoidOneRefs(bool, this, IndicatorVisibilityObserver.class, "1")) return;
        if (bool.booleanValue()) {
            owner.getSelectIndicatorView().setVisibility(View.GONE);
        } else {
            owner.getSelectIndicatorView().setVisibility(View.VISIBLE);
        }
    }
}
