/*
 * Builds the row components for the operations list's recycler view, drawing the shared item model
 * from the owning list component's view model.
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

public final class PublishOperationsItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {

    public final PublishOperationsListComponent component;

    public PublishOperationsItemFactory(PublishOperationsListComponent publishOperationsListComponent) {
        this.component = publishOperationsListComponent;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int i) {
        // PatchProxyResult.class is the sentinel for "not patched"; any other result is used
        // directly as the created component.
        Object result = PatchProxy.applyInt(PublishOperationsItemFactory.class, "1", this, i);
        if (result != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) result;
        }
        // The view type i is ignored, so every row is the same dialog item component type, and all
        // rows share the one ItemModel held by the list model.
        return new ValmeDexPublishOperationsDialogItemComponent(((PublishOperationsListComponent.PublishOperationsListModel) this.component.getViewModel()).getItemModel());
    }
}
