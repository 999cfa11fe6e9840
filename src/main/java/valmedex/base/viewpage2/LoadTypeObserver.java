/*
 * Turns each load state from the list model into changes on the pager host: failure and empty
 * clear the adapter and show an error or empty view, loading shows a placeholder only when no
 * cached items exist, and success reveals the pager. Placeholder views come from the model's
 * component provider when it offers one, otherwise from a built-in default, and each is attached
 * to its view stub at most once per host. FAILED, EMPTY, SUCCESS, CACHE_SUCCESS and LOADING with
 * an empty cache record a state on the host through updateLoadState.
 */
package valmedex.base.viewpage2;

import android.view.View;
import listitem.ItemModel;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewAdapter;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.component.FenmeRex;

import java.util.Objects;

import valmedex.loadstate.PlaceholderComponent;
import valmedex.loadstate.RetryComponent;
import valmedex.loadstate.TipTextComponent;

import kotlin.jvm.internal.Intrinsics;

public final class LoadTypeObserver<T extends ItemModel> implements Observer<ValmeDexRecycleViewModel.LoadType> {
    public final ValmeDexViewPage2Component<T> host;
    public final ValmeDexRecycleViewModel<T> model;

    public LoadTypeObserver(ValmeDexViewPage2Component<T> valmeDexViewPage2Component, ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel) {
        this.host = valmeDexViewPage2Component;
        this.model = valmeDexRecycleViewModel;
    }

    @Override
    public void onChanged(ValmeDexRecycleViewModel.LoadType o) {
        ValmeDexRecycleViewModel.LoadType loadType = o;
        // A true result from PatchProxy means a patch handled the call and nothing here runs.
        if (!PatchProxy.applyVoidOneRefs(loadType, this, LoadTypeObserver.class, "1")) {
            ValmeDexViewPage2Component<T> page = this.host;
            ValmeDexRecycleViewModel<T> eventModel = this.model;
            // A null load type throws here, before any view is touched.
            Intrinsics.checkNotNull(loadType);
            Objects.requireNonNull(page);
            // A second check, keyed to the host class, lets a patch of the host's handling take
            // over with the same model, state and host.
            if (!PatchProxy.applyVoidTwoRefs(eventModel, loadType, page, ValmeDexViewPage2Component.class, "2")) {
                // Shared by the three cases that build a placeholder; each starts from null so a
                // provider that returns null falls through to the default.
                FenmeRex component = null;
                ComponentAdapter<T> componentAdapter = null;
                ViewPager2 viewPager2 = null;
                switch (loadType) {
                    case FAILED:
                        ValmeDexRecycleViewAdapter failedAdapter = page.mAdapter;
                        if (failedAdapter == null) {
                            // Throws when the host's adapter has not been set up, so the FAILED
                            // path requires an initialized adapter.
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            failedAdapter = null;
                        }
                        failedAdapter.clearItems();
                        // The stub lookup keeps a second FAILED event from adding another error
                        // view; it then only updates the load state.
                        if (page.getComponent(R.id.view_stub_recycle_view_failed) == null) {
                            ValmeDexRecycleViewModel.ComponentProvider failedProvider = eventModel.getComponentProvider();
                            if (failedProvider != null) {
                                // A provider's own error component wins; RetryComponent over the
                                // model's error data is the fallback.
                                component = failedProvider.createErrorComponent();
                            }
                            if (component == null) {
                                component = new RetryComponent(eventModel.getErrorModel());
                            }
                            page.addChildComponent(component, R.id.view_stub_recycle_view_failed);
                            // The component starts observing its data only after it is attached
                            // under the stub.
                            component.observeData();
                        }
                        page.updateLoadState(ValmeDexRecycleViewModel.LoadType.FAILED);
                        return;
                    case LOADING:
                        // With cached items, loading skips the placeholder and shows the cache:
                        // the adapter gets the cached list and redraws, and the load state is left
                        // as it was.
                        if (eventModel.getCachedItems().isEmpty()) {
                            if (page.getComponent(R.id.view_stub_recycle_view_loading) == null) {
                                ValmeDexRecycleViewModel.ComponentProvider loadingProvider = eventModel.getComponentProvider();
                                if (loadingProvider != null) {
                                    component = loadingProvider.createLoadingComponent();
                                }
                                if (component == null) {
                                    component = new PlaceholderComponent(eventModel.getLoadingModel());
                                }
                                page.addChildComponent(component, R.id.view_stub_recycle_view_loading);
                                component.observeData();
                            }
                            page.updateLoadState(ValmeDexRecycleViewModel.LoadType.LOADING);
                            return;
                        }
                        ValmeDexRecycleViewAdapter loadingAdapter = page.mAdapter;
                        if (loadingAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            loadingAdapter = null;
                        }
                        loadingAdapter.setItems(eventModel.getCachedItems());
                        ComponentAdapter<T> pageAdapter = page.mAdapter;
                        if (pageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        } else {
                            componentAdapter = pageAdapter;
                        }
                        componentAdapter.notifyDataSetChanged();
                        return;
                    case SUCCESS:
                    case CACHE_SUCCESS:
                        // CACHE_SUCCESS is recorded as SUCCESS, so both end in the same host
                        // state.
                        page.updateLoadState(ValmeDexRecycleViewModel.LoadType.SUCCESS);
                        ViewPager2 pager = page.mViewPage2;
                        if (pager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mViewPage2");
                        } else {
                            viewPager2 = pager;
                        }
                        // Throws when the pager is not set up; otherwise it is made visible for
                        // both success states.
                        viewPager2.setVisibility(View.VISIBLE);
                        return;
                    case EMPTY:
                        ValmeDexRecycleViewAdapter emptyAdapter = page.mAdapter;
                        if (emptyAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            emptyAdapter = null;
                        }
                        emptyAdapter.clearItems();
                        if (page.getComponent(R.id.view_stub_recycle_view_empty) == null) {
                            ValmeDexRecycleViewModel.ComponentProvider emptyProvider = eventModel.getComponentProvider();
                            if (emptyProvider != null) {
                                component = emptyProvider.createEmptyComponent();
                            }
                            if (component == null) {
                                // Without a provider component, TipTextComponent over the model's
                                // empty data is used.
                                component = new TipTextComponent(eventModel.getEmptyModel());
                            }
                            page.addChildComponent(component, R.id.view_stub_recycle_view_empty);
                            component.observeData();
                        }
                        page.updateLoadState(ValmeDexRecycleViewModel.LoadType.EMPTY);
                        return;
                    // Any other load type changes nothing.
                    default:
                        return;
                }
            }
        }
    }
}
