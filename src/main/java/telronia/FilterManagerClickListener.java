package telronia;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Sends a ManagerClick with the clicked view to the filter bar's model and reports the MANAGER operation.
 */
public final class FilterManagerClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FilterManagerClickListener(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.item.getViewModel().dispatchIntent(new RalviRiaFilterItem.ViewModel.Event.ManagerClick(view));
        this.item.reportOperation("MANAGER");
    }
}
