package com.velbeno.gifshow.valmedex.base.recycleview;

import com.kwai.robust.PatchProxy;

/**
 * Deferred load: calls component.load with the view model and load type captured at construction,
 * for loads that must wait until layout is done.
 */
public final class LoadTask implements Runnable {
    public final ValmeDexRecycleViewComponent<Object> component;
    public final ValmeDexRecycleViewModel<Object> viewModel;
    public final ValmeDexRecycleViewModel.LoadType loadType;

    public LoadTask(ValmeDexRecycleViewComponent<Object> component, ValmeDexRecycleViewModel<Object> viewModel, ValmeDexRecycleViewModel.LoadType loadType) {
        this.component = component;
        this.viewModel = viewModel;
        this.loadType = loadType;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LoadTask.class, "1")) {
            return;
        }
        ValmeDexRecycleViewComponent<Object> valmeDexRecycleViewComponent = this.component;
        ValmeDexRecycleViewModel<Object> valmeDexRecycleViewModel = this.viewModel;
        ValmeDexRecycleViewModel.LoadType loadType = this.loadType;
        valmeDexRecycleViewComponent.updateLoadType(valmeDexRecycleViewModel, loadType);
    }
}
