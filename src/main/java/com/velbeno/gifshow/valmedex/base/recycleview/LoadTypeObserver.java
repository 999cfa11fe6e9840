/*
 * Observes load type changes and applies each to the component through updateLoadType. The change
 * is applied at once only when the RecyclerView is neither computing a layout nor has one
 * requested; otherwise a LoadTask carrying the same view model and load type is posted to the list
 * view and runs afterwards.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import listitem.ItemModel;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;

public final class LoadTypeObserver<T extends ItemModel> implements Observer<ValmeDexRecycleViewModel.LoadType> {
    public final ValmeDexRecycleViewComponent<T> component;
    public final ValmeDexRecycleViewModel<T> viewModel;

    public LoadTypeObserver(ValmeDexRecycleViewComponent<T> component, ValmeDexRecycleViewModel<T> viewModel) {
        this.component = component;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(ValmeDexRecycleViewModel.LoadType loadType) {
        if (PatchProxy.applyVoidOneRefs(loadType, this, LoadTypeObserver.class, "1")) {
            return;
        }
        RecyclerView recyclerView = this.component.mRecycleView;
        // Both checks must pass for the immediate path; failing either one defers.
        if (!recyclerView.isComputingLayout()) {
            ViewGroup viewGroup = this.component.mRecycleView;
            if (!viewGroup.isLayoutRequested()) {
                ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent = this.component;
                ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel = this.viewModel;
                valmeDexRecycleViewComponent.updateLoadType(valmeDexRecycleViewModel, loadType);
                return;
            }
        }
        // The list is busy with layout, so load after it is done
        ViewGroup viewGroup2 = this.component.mRecycleView;
        // Raw casts let the component typed by T fit LoadTask's ItemModel-typed fields.
        viewGroup2.post(new LoadTask((ValmeDexRecycleViewComponent) this.component, (ValmeDexRecycleViewModel) this.viewModel, loadType));
    }
}
