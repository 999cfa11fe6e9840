/*
 * Gives the grid layout manager the number of spans each adapter position takes, but only when the
 * span config has spans enabled. Header positions from host.headList and footer positions take the
 * full span count from the config, read through a cast to GridSpanConfig. An item whose model
 * reports itemSpanSize above 1 takes that size, and every other position takes one span. Where the
 * footers start depends on the load state.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.component.BaseViewModel;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final ValmeDexRecycleViewModel.SpanConfig helper;

    public final ValmeDexRecycleViewComponent<BaseViewModel> host;

    public final ValmeDexRecycleViewModel<BaseViewModel> viewModel;

    public SpanSizeLookup(ValmeDexRecycleViewModel.SpanConfig spanConfig, ValmeDexRecycleViewComponent<BaseViewModel> valmeDexRecycleViewComponent, ValmeDexRecycleViewModel<BaseViewModel> valmeDexRecycleViewModel) {
        this.helper = spanConfig;
        this.host = valmeDexRecycleViewComponent;
        this.viewModel = valmeDexRecycleViewModel;
    }

    @Override
    public int getSpanSize(int position) {
        // With spans disabled every position gets 1; with them enabled, the helper must be a
        // GridSpanConfig or the casts below throw.
        if (this.helper.isSpanEnabled()) {
            // Headers take the full row.
            if (position < this.host.headList.size()) {
                return ((ValmeDexRecycleViewModel.GridSpanConfig) this.helper).getSpanCount();
            }
            // Example: with 2 headers, position 5 maps to item index 3.
            int itemPosition = position - this.host.headList.size();
            if (itemPosition < this.host.getViewModel().getItems().size()) {
                Object item = this.host.getViewModel().getItems().get(itemPosition);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                BaseViewModel componentModel = (BaseViewModel) item;
                // A size of 1 or less falls through to the footer checks and then to 1.
                if (componentModel.itemSpanSize() > 1) {
                    return componentModel.itemSpanSize();
                }
            }
            // Footers take the full row; while loading with data present they follow the data items.
            if (this.viewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD
                    && this.viewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.INIT
                    && this.viewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH
                    || this.viewModel.getDataItems().isEmpty()) {
                // Example: with 1 header, 10 items and at least one footer, positions 11 and up
                // take the full span count.
                if (this.host.footerList.size() > 0 && position >= this.host.headList.size() + this.viewModel.getItems().size()) {
                    return ((ValmeDexRecycleViewModel.GridSpanConfig) this.helper).getSpanCount();
                }
            } else if (this.host.footerList.size() > 0 && position >= this.host.headList.size() + this.viewModel.getDataItems().size()) {
                // While loading, initialising or refreshing with data present, the footer boundary
                // is counted from getDataItems rather than getItems.
                return ((ValmeDexRecycleViewModel.GridSpanConfig) this.helper).getSpanCount();
            }
        }
        // Plain items, and positions reached when spans are disabled, take a single span.
        return 1;
    }
}
