/*
 * Cover click handler created on each bind with that bind's asset. It passes the asset and the
 * cell's context to the picked manager's onItemClicked, and does nothing when the shared model has
 * no manager.
 */
package valmedex.pick.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

import app.valmedex.media.ValmeDexAsset;

import valmedex.picker.PickedItemManager;

public final class PreviewClickListener implements View.OnClickListener {
    public final PickItemComponent owner;
    public final ValmeDexAsset item;

    public PreviewClickListener(PickItemComponent owner, ValmeDexAsset item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // A hook for key "1" may take over the click entirely.
        if (PatchProxy.applyVoidOneRefs(view, this, PreviewClickListener.class, "1")) return;
        PickedItemManager pickedItemManager =
                ((PickItemComponent.PickItemModel) owner.getViewModel()).getPickedManager();
        if (pickedItemManager != null) {
            pickedItemManager.onItemClicked(item, owner.context());
        }
    }
}
