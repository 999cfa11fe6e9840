package telronia;

import android.view.View;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Sends a FolderClick with the clicked view to the filter bar's model and reports the FOLDER operation.
 */
public final class FilterFolderClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FilterFolderClickListener(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.item.getViewModel().dispatchIntent(new RalviRiaFilterItem.ViewModel.Event.FolderClick(view));
        this.item.reportOperation("FOLDER");
    }
}
