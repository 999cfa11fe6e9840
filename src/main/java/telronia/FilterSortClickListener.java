package telronia;

import android.view.View;

import app.exception.AppContext;

import com.velbeno.gifshow.valmedex.assets.item.RalviRiaFilterItem;

/**
 * Each tap flips the sort type between NORMAL and INVERT, shows the new type's icon, label and
 * colour, reports SORT and sends the new type in an AssetsSortClick.
 */
public final class FilterSortClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FilterSortClickListener(RalviRiaFilterItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RalviRiaFilterItem item = this.item;
        if (item.sortType == RalviRiaFilterItem.ViewModel.SortType.NORMAL) {
            item.getSortIcon().setImageResource(2131232081);
            item.getSortText().setText("倒序");
            item.getSortText().setTextColor(AppContext.getColor(2131102835));
            item.sortType = RalviRiaFilterItem.ViewModel.SortType.INVERT;
        } else {
            item.getSortIcon().setImageResource(2131232080);
            item.getSortText().setText("正序");
            item.getSortText().setTextColor(AppContext.getColor(2131102799));
            item.sortType = RalviRiaFilterItem.ViewModel.SortType.NORMAL;
        }
        item.reportOperation("SORT");
        item.getViewModel().dispatchIntent(new RalviRiaFilterItem.ViewModel.Event.AssetsSortClick(view, item.sortType));
    }
}
