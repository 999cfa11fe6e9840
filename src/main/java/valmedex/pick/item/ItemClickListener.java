/*
 * Click handler placed on a cell's hot area on each bind. It captures the asset bound at that
 * moment and toggles that asset's membership in the PickedItemManager that the cell's
 * PickItemModel holds.
 */
package valmedex.pick.item;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import app.valmedex.media.ValmeDexAsset;

import valmedex.picker.PickedItemManager;

public final class ItemClickListener implements View.OnClickListener {
    public final PickItemComponent owner;
    public final ValmeDexAsset item;

    public ItemClickListener(PickItemComponent owner, ValmeDexAsset item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Returns early when the hook for this listener's key "1" handles the click.
        if (PatchProxy.applyVoidOneRefs(view, this, ItemClickListener.class, "1")) return;
        ValmeDexUiComponent component = owner;
        ValmeDexAsset asset = item;
        // Toggles whether the item is picked.
        if (!PatchProxy.applyVoidOneRefs(asset, component, PickItemComponent.class, "12")) {
            // The manager comes from the cell's PickItemModel. When none has been set, the click
            // changes nothing.
            PickedItemManager pickedItemManager =
                    ((PickItemComponent.PickItemModel) component.getViewModel()).getPickedManager();
            if (pickedItemManager != null) {
                // contains decides the direction of the toggle: an asset the manager holds is
                // removed, and any other asset is passed to addAsset.
                if (pickedItemManager.contains(asset)) {
                    pickedItemManager.remove(asset);
                } else {
                    pickedItemManager.addAsset(asset);
                }
            }
        }
    }
}
