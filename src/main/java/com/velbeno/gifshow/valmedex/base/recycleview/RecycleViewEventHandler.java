/*
 * Applies view events from the view model to the host's adapter, refresh layout and recycle view.
 * Each event that changes the list first copies the model's current items into the adapter and
 * then reports the change. Positions carried by an event are shifted by the size of host.headList,
 * because header entries sit before the items in the adapter. A refresh event works the other way
 * round: it computes a diff with the host's diffCallback and dispatches it to the adapter before
 * the adapter gets the new items. Event types not matched here are ignored, and the refresh,
 * reload, load-more and stop-refresh branches turn off the refresh indicator.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.refresh.KwaiRefreshLayout;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class RecycleViewEventHandler<T> implements FenmeRexModel.OneArgAction {

    public final ValmeDexRecycleViewComponent<T> host;

    public final ValmeDexRecycleViewModel<T> viewModel;

    public RecycleViewEventHandler(ValmeDexRecycleViewComponent<T> valmeDexRecycleViewComponent, ValmeDexRecycleViewModel<T> valmeDexRecycleViewModel) {
        this.host = valmeDexRecycleViewComponent;
        this.viewModel = valmeDexRecycleViewModel;
    }

    @Override
    public void accept(Object o) {
        ValmeDexRecycleViewModel.ViewEvent event = (ValmeDexRecycleViewModel.ViewEvent) o;
        Intrinsics.checkNotNullParameter(event, "it");
        // The refresh case is handled at the end of the method, and each branch inside this block
        // returns early.
        if (!(event instanceof ValmeDexRecycleViewModel.RefreshEvent)) {
            if (event instanceof ValmeDexRecycleViewModel.ReloadEvent) {
                ValmeDexRecycleViewAdapter itemAdapter = this.host.adapter;
                KwaiRefreshLayout kwaiRefreshLayout = null;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    itemAdapter = null;
                }
                // Reload replaces all adapter items with the model's items, calls r() on the
                // adapter, then stops the refresh indicator.
                itemAdapter.setItems(this.viewModel.getItems());
                RecyclerView.Adapter adapter = this.host.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    adapter = null;
                }
                adapter.r();
                KwaiRefreshLayout kwaiRefreshLayout2 = this.host.refreshLayout;
                if (kwaiRefreshLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
                } else {
                    kwaiRefreshLayout = kwaiRefreshLayout2;
                }
                // If refreshLayout was never set, the check above has already thrown before this
                // call.
                kwaiRefreshLayout.setRefreshing(false);
                return;
            }
            if (event instanceof ValmeDexRecycleViewModel.LoadMoreEvent) {
                ValmeDexRecycleViewAdapter itemAdapter = this.host.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    itemAdapter = null;
                }
                itemAdapter.setItems(this.viewModel.getItems());
                RecyclerView.Adapter adapter2 = this.host.adapter;
                if (adapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    adapter2 = null;
                }
                ValmeDexRecycleViewModel.LoadMoreEvent loadMoreEvent = (ValmeDexRecycleViewModel.LoadMoreEvent) event;
                // Example: with 2 headers and an event of start 10 and count 5, w(12, 5) is called
                // on the adapter.
                adapter2.w(loadMoreEvent.getStart() + this.host.headList.size(), loadMoreEvent.getCount());
                RefreshLayout refreshLayout = this.host.refreshLayout;
                if (refreshLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
                    refreshLayout = null;
                }
                // The refresh indicator is also turned off after a load-more.
                refreshLayout.setRefreshing(false);
                RecyclerView recyclerView = this.host.recycleView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecycleView");
                    recyclerView = null;
                }
                // A layout pass is requested on the layout manager after the update; with no
                // layout manager set this step is skipped.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.requestLayout();
                    return;
                }
                return;
            }
            if (event instanceof ValmeDexRecycleViewModel.InsertEvent) {
                ValmeDexRecycleViewAdapter itemAdapter = this.host.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    itemAdapter = null;
                }
                // Items are replaced before the insert position is reported, so the adapter
                // already holds the new item.
                itemAdapter.setItems(this.viewModel.getItems());
                ValmeDexRecycleViewAdapter itemAdapter2 = this.host.adapter;
                if (itemAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    itemAdapter2 = null;
                }
                // Example: an insert at position 0 with 1 header calls s(1).
                itemAdapter2.s(((ValmeDexRecycleViewModel.InsertEvent) event).getPosition() + this.host.headList.size());
                return;
            }
            if (event instanceof ValmeDexRecycleViewModel.RemoveEvent) {
                ValmeDexRecycleViewAdapter itemAdapter = this.host.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    itemAdapter = null;
                }
                itemAdapter.setItems(this.viewModel.getItems());
                ValmeDexRecycleViewAdapter itemAdapter2 = this.host.adapter;
                if (itemAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    itemAdapter2 = null;
                }
                // Removal uses the same header offset: a removal at position 3 with 2 headers
                // calls A(5), after the adapter has received the shortened list.
                itemAdapter2.A(((ValmeDexRecycleViewModel.RemoveEvent) event).getPosition() + this.host.headList.size());
                return;
            }
            // StopRefresh only turns off the refresh indicator and leaves the adapter untouched.
            if (event instanceof ValmeDexRecycleViewModel.StopRefreshEvent) {
                KwaiRefreshLayout kwaiRefreshLayout3 = this.host.refreshLayout;
                if (kwaiRefreshLayout3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
                    kwaiRefreshLayout3 = null;
                }
                kwaiRefreshLayout3.setRefreshing(false);
                return;
            }
            // Any other event type falls through to here and is ignored.
            return;
        }
        // With detectMoves set to false, moved items are not detected as moves. The diff is
        // computed and dispatched while the adapter still holds its old items; setItems follows
        // afterwards.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(this.host.diffCallback, false);
        Intrinsics.checkNotNullExpressionValue(result, "calculateDiff(...)");
        ValmeDexRecycleViewAdapter diffAdapter = this.host.adapter;
        if (diffAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            diffAdapter = null;
        }
        // The diff result is dispatched to the host's adapter; this throws first if the adapter
        // field was never set.
        result.dispatchUpdatesTo(diffAdapter);
        ValmeDexRecycleViewAdapter refreshedAdapter = this.host.adapter;
        if (refreshedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            refreshedAdapter = null;
        }
        // The adapter receives the model's new items only after the diff updates have been
        // dispatched.
        refreshedAdapter.setItems(this.viewModel.getItems());
        KwaiRefreshLayout kwaiRefreshLayout6 = this.host.refreshLayout;
        if (kwaiRefreshLayout6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshLayout");
            kwaiRefreshLayout6 = null;
        }
        kwaiRefreshLayout6.setRefreshing(false);
        // A finished refresh resets the host model's page index LiveData to 0; LiveData.setValue
        // must be called on the main thread.
        this.host.getModel().getPageIndexLiveData().setValue(0);
    }
}
