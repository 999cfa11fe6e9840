/*
 * A Runnable that carries one Notify refresh type and, when run, hands it with the stored view
 * model to the component's updateItems, so the update can be posted and done later.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import com.kwai.robust.PatchProxy;

import listitem.ItemModel;

public final class RefreshTask implements Runnable {
    public final ValmeDexRecycleViewComponent<ItemModel> component;
    public final ValmeDexRecycleViewModel<ItemModel> viewModel;
    public final ValmeDexRecycleViewModel.Notify refreshType;

    public RefreshTask(ValmeDexRecycleViewComponent<ItemModel> component, ValmeDexRecycleViewModel<ItemModel> viewModel, ValmeDexRecycleViewModel.Notify refreshType) {
        this.component = component;
        this.viewModel = viewModel;
        this.refreshType = refreshType;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, RefreshTask.class, "1")) {
            return;
        }
        this.component.updateItems(this.viewModel, this.refreshType);
    }
}
