/*
 * A Runnable that applies one load type change later, by calling the component's updateLoadType
 * with the stored view model. LoadTypeObserver posts it to the list view when the list is in the
 * middle of a layout pass.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import listitem.ItemModel;
import com.kwai.robust.PatchProxy;

public final class LoadTask implements Runnable {
    public final ValmeDexRecycleViewComponent<ItemModel> component;
    public final ValmeDexRecycleViewModel<ItemModel> viewModel;
    public final ValmeDexRecycleViewModel.LoadType loadType;

    public LoadTask(ValmeDexRecycleViewComponent<ItemModel> component, ValmeDexRecycleViewModel<ItemModel> viewModel, ValmeDexRecycleViewModel.LoadType loadType) {
        this.component = component;
        this.viewModel = viewModel;
        this.loadType = loadType;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LoadTask.class, "1")) {
            return;
        }
        ValmeDexRecycleViewComponent<ItemModel> valmeDexRecycleViewComponent = this.component;
        ValmeDexRecycleViewModel<ItemModel> valmeDexRecycleViewModel = this.viewModel;
        ValmeDexRecycleViewModel.LoadType loadType = this.loadType;
        // Runs on the view's message queue, after the layout that blocked the direct call.
        valmeDexRecycleViewComponent.updateLoadType(valmeDexRecycleViewModel, loadType);
    }
}
