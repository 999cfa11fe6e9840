/*
 * Tells a GridLayoutManager how many columns each adapter position occupies. Positions run as the
 * component's head components, then the view model's data items, then its footers. Heads and
 * footers fill a whole row; a data item takes its own itemSpanSize when that is above 1;
 * everything else takes one column. With any layout config other than a GridLayoutConfig, every
 * position gets 1.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import androidx.recyclerview.widget.GridLayoutManager;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import listitem.ItemModel;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ValmeDexRecycleViewModel.LayoutConfig viewTypeChecker;
    public final ValmeDexRecycleViewComponent<?> component;
    public final ValmeDexRecycleViewModel<?> viewModel;

    public GridSpanSizeLookup(ValmeDexRecycleViewModel.LayoutConfig viewTypeChecker, ValmeDexRecycleViewComponent<?> component, ValmeDexRecycleViewModel<?> viewModel) {
        this.viewTypeChecker = viewTypeChecker;
        this.component = component;
        this.viewModel = viewModel;
    }

    @Override
    public int getSpanSize(int position) {
        Object result = PatchProxy.applyInt(GridSpanSizeLookup.class, "1", this, position);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        if (!(this.viewTypeChecker instanceof ValmeDexRecycleViewModel.GridLayoutConfig)) {
            return 1;
        }
        // Headers take the grid's full span
        if (position < this.component.getHeadComponents().size()) {
            // Only a GridLayoutConfig gets here.
            return ((ValmeDexRecycleViewModel.GridLayoutConfig) this.viewTypeChecker).getSpanCount();
        }
        // Index into the data list: with 2 heads, position 5 is item 3.
        int size = position - this.component.getHeadComponents().size();
        if (size < this.viewModel.getDataList().size()) {
            Object obj = this.viewModel.getDataList().get(size);
            ItemModel item = (ItemModel) obj;
            // An item asking for 1 or less gets no special span and goes on to the footer checks.
            if (item.itemSpanSize() > 1) {
                return item.itemSpanSize();
            }
        }
        // Footers take the grid's full span; while loading, cached items stand in for the shown ones
        if (this.viewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.LOAD && this.viewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.INIT && this.viewModel.getLoadState() != ValmeDexRecycleViewModel.LoadState.REFRESH || !(!this.viewModel.getCachedItems().isEmpty())) {
            if (this.component.getFooterComponents().size() > 0 && position >= this.component.getHeadComponents().size() + this.viewModel.getDataList().size()) {
                return ((ValmeDexRecycleViewModel.GridLayoutConfig) this.viewTypeChecker).getSpanCount();
            }
        } else if (this.component.getFooterComponents().size() > 0 && position >= this.component.getHeadComponents().size() + this.viewModel.getCachedItems().size()) {
            return ((ValmeDexRecycleViewModel.GridLayoutConfig) this.viewTypeChecker).getSpanCount();
        }
        // Also reached when there are no footers, even past the end of the data.
        return 1;
    }
}
