/*
 * Handles the cancel button of the filter panel. It sets every listed item back to its default
 * selection, refreshes the list, and re-applies the filters through the panel's view model.
 */
package app.filter2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

public final class CancelClickListener implements View.OnClickListener {
    public final FilterPanelComponent component;

    public CancelClickListener(FilterPanelComponent component) {
        this.component = component;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // When PatchProxy.applyVoidOneRefs returns true, the click is handled there and the body
        // is skipped. The inner applyVoid check guards the restore block the same way.
        if (PatchProxy.applyVoidOneRefs(view, this, CancelClickListener.class, "1")) {
            return;
        }
        RalviRiaFilterPageViewModel viewModel = (RalviRiaFilterPageViewModel) this.component.getViewModel();
        // Restore every item's default selection, then apply it.
        if (!PatchProxy.applyVoid(viewModel, RalviRiaFilterPageViewModel.class, "2")) {
            for (ValmeDexFilterItem item : viewModel.listModel.getDataList()) {
                boolean defaultSelected = item.getDefaultSelected();
                // selected ends up equal to defaultSelected. An item whose getDefaultSelected is
                // false is deselected, and every other item is selected.
                boolean selected = true;
                if (!defaultSelected) {
                    selected = false;
                }
                item.setSelected(selected);
            }
            // Items are restored and the list refreshed first. buildSelectTaskType then runs on the
            // restored state.
            viewModel.listModel.notifyChange(new ValmeDexRecycleViewModel.NotifyDataChanged());
            viewModel.buildSelectTaskType();
        }
    }
}
