package telronia;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Sends a FilterClick with the clicked view to the filter bar's model and reports the FILTER operation.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FilterClickListener(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.item.getViewModel().dispatchIntent(new RalviRiaFilterItem.ViewModel.Event.FilterClick(view));
        this.item.reportOperation("FILTER");
    }
}
