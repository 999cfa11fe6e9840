/*
 * Keeps one identity cell's selection display in step with the picker. When an asset is picked, or
 * its pick is cancelled, the listener compares the asset by id with the component's current item.
 * On a match it asks the component to update its select state. Assets that are not IdentityItem
 * are ignored in both callbacks.
 */
package zenvemex;

import app.valmedex.assets.IdentityItem;
import app.valmedex.media.ValmeDexAsset;
import app.valmedex.picker.ValmeDexPickerResultItem;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.picker.identity.common.IdentityItemComponent;

import valmedex.picker.PickerResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedAssetListener implements PickerResultListener {
    public final IdentityItemComponent viewModel;

    public SelectedAssetListener(IdentityItemComponent identityItemComponent) {
        this.viewModel = identityItemComponent;
    }

    @Override
    public void onCancelled(ValmeDexPickerResultItem valmeDexPickerResultItem) {
        if (PatchProxy.applyVoidOneRefs(valmeDexPickerResultItem, this, SelectedAssetListener.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexPickerResultItem, "item");
        ValmeDexAsset assetItem = valmeDexPickerResultItem.getAssetItem();
        // Ids are compared rather than instances, so cancelling the same identity from another
        // picker list still updates this cell.
        if (assetItem instanceof IdentityItem) {
            String id = ((IdentityItem) assetItem).getId();
            IdentityItem current = this.viewModel.currentItem;
            // A null current item yields a null id for the comparison; updateSelectState is only
            // reached when the ids are equal.
            if (Intrinsics.areEqual(id, current != null ? current.getId() : null)) {
                IdentityItemComponent viewModel = this.viewModel;
                IdentityItem currentItem = viewModel.currentItem;
                Intrinsics.checkNotNull(currentItem);
                // The current item is read again from the component and checked non-null before it
                // is passed on.
                viewModel.updateSelectState(currentItem);
            }
        }
    }

    /**
     * Addition matches by identity id, as removal does: the same character in another list of the
     * picker (Elements and Favorites) is another IdentityItem instance.
     */
    @Override
    public void onPicked(ValmeDexPickerResultItem valmeDexPickerResultItem) {
        if (PatchProxy.applyVoidOneRefs(valmeDexPickerResultItem, this, SelectedAssetListener.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(valmeDexPickerResultItem, "item");
        ValmeDexAsset assetItem = valmeDexPickerResultItem.getAssetItem();
        IdentityItem current = this.viewModel.currentItem;
        // Here a null current item skips the update before any id comparison takes place.
        if (assetItem instanceof IdentityItem && current != null && Intrinsics.areEqual(((IdentityItem) assetItem).getId(), current.getId())) {
            IdentityItemComponent viewModel = this.viewModel;
            IdentityItem currentItem = viewModel.currentItem;
            Intrinsics.checkNotNull(currentItem);
            viewModel.updateSelectState(currentItem);
        }
    }
}
