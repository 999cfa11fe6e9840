/*
 * Handles the close button. It hides the panel, then drops selections made since the last applied
 * filter. If no filter has been applied, resetFilterItems is called. Otherwise each item in
 * filterItems of the collect, asset or task type is selected exactly when its value equals the
 * applied item of that type. The list is refreshed in both branches so the rows redraw with the
 * restored state.
 */
package app.filter2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final FilterPanelComponent component;

    public CloseClickListener(FilterPanelComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, CloseClickListener.class, "1")) {
            return;
        }
        ((RalviRiaFilterPageViewModel) this.component.getViewModel()).setVisible(false);
        RalviRiaFilterPageViewModel viewModel = (RalviRiaFilterPageViewModel) this.component.getViewModel();
        // Drop unapplied changes: re-select the items matching the applied filters.
        if (!PatchProxy.applyVoid(viewModel, RalviRiaFilterPageViewModel.class, "3")) {
            RalviRiaFilterPageViewModel.FilterAction appliedFilters = viewModel.lastAction;
            // A null lastAction means nothing has been applied yet, so there is no applied
            // selection to match against.
            if (appliedFilters == null) {
                viewModel.resetFilterItems();
                viewModel.listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            } else {
                for (ValmeDexFilterItem item : viewModel.filterItems) {
                    int filterType = item.getFilterType();
                    int value = ValmeDexFilterItem.FilterType.COLLECT.getValue();
                    String taskTypeValue = null;
                    // A type whose applied item is null is left as it is. Example: if the applied
                    // collect value is "a", the collect item with value "a" is selected and the
                    // other collect items are deselected. If no asset item was applied, asset
                    // items keep their current state.
                    if (filterType == value && appliedFilters.getCollectItem() != null) {
                        String filterValue = item.getFilterValue();
                        ValmeDexFilterItem appliedItem = appliedFilters.getCollectItem();
                        item.setSelected(Intrinsics.areEqual(filterValue, appliedItem != null ? appliedItem.getFilterValue() : null));
                    }
                    if (item.getFilterType() == ValmeDexFilterItem.FilterType.ASSERT_TYPE.getValue() && appliedFilters.getAssetItem() != null) {
                        String filterValue = item.getFilterValue();
                        ValmeDexFilterItem appliedItem = appliedFilters.getAssetItem();
                        item.setSelected(Intrinsics.areEqual(filterValue, appliedItem != null ? appliedItem.getFilterValue() : null));
                    }
                    if (item.getFilterType() == ValmeDexFilterItem.FilterType.TASK_TYPE.getValue() && appliedFilters.getTaskItem() != null) {
                        String filterValue = item.getFilterValue();
                        ValmeDexFilterItem appliedItem = appliedFilters.getTaskItem();
                        if (appliedItem != null) {
                            taskTypeValue = appliedItem.getFilterValue();
                        }
                        // Intrinsics.areEqual treats two nulls as equal, so an item without a
                        // value matches an applied task item without a value.
                        item.setSelected(Intrinsics.areEqual(filterValue, taskTypeValue));
                    }
                }
                viewModel.listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            }
        }
    }
}
