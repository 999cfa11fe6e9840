/*
 * Observer tied to the manager's reached-limit flag and to the asset of one bind. It fades the
 * cell's mask out when the asset is picked or the limit is not reached. It fades the mask in only
 * when an unpicked asset meets a reached limit while the mask is GONE.
 */
package valmedex.pick.item;

import android.view.View;
import androidx.lifecycle.Observer;

import com.kwai.robust.PatchProxy;

import app.valmedex.media.ValmeDexAsset;

import valmedex.picker.PickedItemManager;

import app.bramevio.ViewExtensionsKt;

public final class UnableMaskObserver<T> implements Observer {
    public final PickItemComponent owner;
    public final ValmeDexAsset item;

    public UnableMaskObserver(PickItemComponent owner, ValmeDexAsset item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean reached = (Boolean) obj;
        if (PatchProxy.applyVoidOneRefs(reached, this, UnableMaskObserver.class, "1")) return;

        // With no manager present, the asset counts as unpicked.
        PickedItemManager pickedItemManager =
                ((PickItemComponent.PickItemModel) owner.getViewModel()).getPickedManager();
        boolean isSelected = false;

        if (pickedItemManager != null && pickedItemManager.contains(item)) {
            isSelected = true;
        }

        // Unpicked items are masked once the pick limit is reached.
        if (isSelected || !reached.booleanValue()) {
            // For example: reached false gives fadeOut, and reached true with the asset picked
            // also gives fadeOut.
            ViewExtensionsKt.fadeOut(owner.getUnableSelectMaskView());
        } else if (owner.getUnableSelectMaskView().getVisibility() == View.GONE) {
            // fadeIn starts only from GONE, so a repeated true value does not replay it on a mask
            // that is already showing.
            ViewExtensionsKt.fadeIn(owner.getUnableSelectMaskView());
        }
    }
}
