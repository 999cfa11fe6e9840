/*
 * Picker listener that a PickItemComponent registers with the picked manager on its first bind. On
 * a pick or a cancel, it redraws the cell's select indicator, but only when the event's asset
 * equals the asset the cell shows now. Cells bound to other assets ignore the event.
 */
package valmedex.pick.item;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.media.ValmeDexAsset;

import valmedex.picker.PickerResultListener;

import app.valmedex.picker.ValmeDexPickerResultItem;

public final class PickedItemChangeListener implements PickerResultListener {
    public final PickItemComponent owner;

    public PickedItemChangeListener(PickItemComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onPicked(ValmeDexPickerResultItem item) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemChangeListener.class, "1")) return;
        Intrinsics.checkNotNullParameter(item, "item");
        // Intrinsics.areEqual is a null-safe equals. Because the cell is rebound, the check uses
        // currentItem as read when the event arrives, not the asset bound at registration.
        if (Intrinsics.areEqual(item.getAssetItem(), owner.currentItem)) {
            ValmeDexAsset targetItem = owner.currentItem;
            Intrinsics.checkNotNull(targetItem);
            owner.updateSelectIndicator(targetItem);
        }
    }

    @Override
    public void onCancelled(ValmeDexPickerResultItem item) {
        if (PatchProxy.applyVoidOneRefs(item, this, PickedItemChangeListener.class, "2")) return;
        Intrinsics.checkNotNullParameter(item, "item");
        // Uses the same filter as onPicked. updateSelectIndicator asks the manager again rather
        // than relying on the event type.
        if (Intrinsics.areEqual(item.getAssetItem(), owner.currentItem)) {
            ValmeDexAsset targetItem = owner.currentItem;
            Intrinsics.checkNotNull(targetItem);
            owner.updateSelectIndicator(targetItem);
        }
    }
}
