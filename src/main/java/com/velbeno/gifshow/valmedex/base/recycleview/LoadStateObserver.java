/*
 * Reacts to each load-type change from the view model by switching the host recycle view component
 * between its loading, content, empty and failed displays. The loading, empty and failed
 * placeholder components come from the model's ModelParams when it supplies one, or else from a
 * default component. Each is attached at its own view-stub id and bound, and a findComponent check
 * keeps it from being added a second time. Each branch ends by passing the resolved type to the
 * host's static updateLoadState. The EMPTY and FAILED branches also clear the adapter first and
 * update the exception container margin last.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import android.view.View;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.valmedex.loadstate.EmptyComponent;
import app.valmedex.loadstate.LoadFailedComponent;
import app.valmedex.loadstate.TipComponent;

import viewcomponent.KLingViewComponent;

import com.kwai.kling.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadStateObserver<T> implements Observer<ValmeDexRecycleViewModel.LoadType> {

    public final ValmeDexRecycleViewModel<T> viewModel;

    public final ValmeDexRecycleViewComponent<T> host;

    public LoadStateObserver(ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel, ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent) {
        this.viewModel = valmeDexRecycleViewModel;
        this.host = valmeDexRecycleViewComponent;
    }

    @Override
    public void onChanged(ValmeDexRecycleViewModel.LoadType type) {
        // A null value from the observed LiveData is ignored, so nothing on screen changes.
        if (type == null) {
            return;
        }
        ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent = this.host;
        ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel = this.viewModel;
        switch (type) {
            case LOADING:
                // The loading placeholder is used only when there are no data items yet. With data
                // already present, LOADING instead pushes the current data items into the adapter
                // and calls r() on it, and updateLoadState is not called.
                if (valmeDexRecycleViewModel.getDataItems().isEmpty()) {
                    // A null result means nothing is attached at the loading stub yet; later
                    // LOADING events reuse the component already there.
                    if (valmeDexRecycleViewComponent.findComponent(R.id.view_stub_recycle_view_loading) == null) {
                        ValmeDexRecycleViewModel.ModelParams modelParams = valmeDexRecycleViewModel.getModelParams();
                        KLingViewComponent loadingView = modelParams != null ? modelParams.getLoadingView() : null;
                        // A loading view from ModelParams wins; with no params, or no loading view
                        // in them, a default EmptyComponent built from the loading context is
                        // used.
                        if (loadingView == null) {
                            loadingView = new EmptyComponent(valmeDexRecycleViewModel.getLoadingContext());
                        }
                        valmeDexRecycleViewComponent.addViewComponent(loadingView, R.id.view_stub_recycle_view_loading);
                        // The component is added to the host before bind() is called on it.
                        loadingView.bind();
                    }
                    ValmeDexRecycleViewComponent.updateLoadState(valmeDexRecycleViewComponent, ValmeDexRecycleViewModel.LoadType.LOADING);
                } else {
                    ValmeDexRecycleViewAdapter loadingAdapter = valmeDexRecycleViewComponent.adapter;
                    if (loadingAdapter == null) {
                        // This throws when the host's adapter field was never set, so values must
                        // only arrive after the host has created its adapter.
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        loadingAdapter = null;
                    }
                    loadingAdapter.setItems(valmeDexRecycleViewModel.getDataItems());
                    ValmeDexRecycleViewAdapter loadingAdapter2 = valmeDexRecycleViewComponent.adapter;
                    if (loadingAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        loadingAdapter2 = null;
                    }
                    loadingAdapter2.r();
                }
                break;
            // CACHE_SUCCESS is passed to the host as plain SUCCESS, so cached and fresh results
            // reach updateLoadState the same way.
            case SUCCESS:
            case CACHE_SUCCESS:
                ValmeDexRecycleViewComponent.updateLoadState(valmeDexRecycleViewComponent, ValmeDexRecycleViewModel.LoadType.SUCCESS);
                RecyclerView recyclerView = valmeDexRecycleViewComponent.recycleView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecycleView");
                    recyclerView = null;
                }
                // Success also sets the recycle view VISIBLE, which throws first if the host has
                // not set recycleView.
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                ValmeDexRecycleViewAdapter emptyAdapter = valmeDexRecycleViewComponent.adapter;
                if (emptyAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    emptyAdapter = null;
                }
                // Rows are cleared from the adapter before the empty placeholder is attached and
                // the state is updated.
                emptyAdapter.clearItems();
                if (valmeDexRecycleViewComponent.findComponent(R.id.view_stub_recycle_view_empty) == null) {
                    ValmeDexRecycleViewModel.ModelParams modelParams2 = valmeDexRecycleViewModel.getModelParams();
                    KLingViewComponent emptyView = modelParams2 != null ? modelParams2.getEmptyView() : null;
                    if (emptyView == null) {
                        // Without an empty view in ModelParams, a default TipComponent built from
                        // the empty-tip context is used.
                        emptyView = new TipComponent(valmeDexRecycleViewModel.getEmptyTipContext());
                    }
                    valmeDexRecycleViewComponent.addViewComponent(emptyView, R.id.view_stub_recycle_view_empty);
                    emptyView.bind();
                }
                ValmeDexRecycleViewComponent.updateLoadState(valmeDexRecycleViewComponent, ValmeDexRecycleViewModel.LoadType.EMPTY);
                // The margin is updated after updateLoadState; EMPTY and FAILED both do this,
                // LOADING and SUCCESS do not.
                valmeDexRecycleViewComponent.updateExceptionContainerMargin();
                break;
            case FAILED:
                ValmeDexRecycleViewAdapter failedAdapter = valmeDexRecycleViewComponent.adapter;
                if (failedAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    failedAdapter = null;
                }
                // Same order as EMPTY: clear the adapter, attach the failed view once, update the
                // state, then the margin.
                failedAdapter.clearItems();
                if (valmeDexRecycleViewComponent.findComponent(R.id.view_stub_recycle_view_failed) == null) {
                    ValmeDexRecycleViewModel.ModelParams modelParams3 = valmeDexRecycleViewModel.getModelParams();
                    KLingViewComponent failedView = modelParams3 != null ? modelParams3.getFailedView() : null;
                    if (failedView == null) {
                        // Without a failed view in ModelParams, a default LoadFailedComponent
                        // built from the failed context is used.
                        failedView = new LoadFailedComponent(valmeDexRecycleViewModel.getFailedContext());
                    }
                    valmeDexRecycleViewComponent.addViewComponent(failedView, R.id.view_stub_recycle_view_failed);
                    failedView.bind();
                }
                ValmeDexRecycleViewComponent.updateLoadState(valmeDexRecycleViewComponent, ValmeDexRecycleViewModel.LoadType.FAILED);
                valmeDexRecycleViewComponent.updateExceptionContainerMargin();
                break;
        }
    }
}
