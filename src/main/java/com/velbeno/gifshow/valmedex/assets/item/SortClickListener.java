/*
 * Toggles a filter item's sort order on each tap and updates the sort icon, label and label color.
 * It then reports the new order to the ViewModel in a SortClick intent.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;

public final class SortClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public SortClickListener(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SortClickListener.class, "1")) {
            return;
        }
        this.item.selectPanel("SORT");
        RalviRiaFilterItem ralviRiaFilterItem = this.item;
        // NORMAL switches to INVERT, and any other value switches back to NORMAL; for example, two
        // taps starting from NORMAL dispatch INVERT and then NORMAL.
        if (ralviRiaFilterItem.sortType == RalviRiaFilterItem.ViewModel.SortType.NORMAL) {
            ralviRiaFilterItem.getSortIcon().setImageResource(2131232081);
            this.item.getSortText().setText("倒序");
            this.item.getSortText().setTextColor(AppContext.getColor(2131102835));
            this.item.sortType = RalviRiaFilterItem.ViewModel.SortType.INVERT;
        } else {
            ralviRiaFilterItem.getSortIcon().setImageResource(2131232080);
            this.item.getSortText().setText("正序");
            this.item.getSortText().setTextColor(AppContext.getColor(2131102799));
            this.item.sortType = RalviRiaFilterItem.ViewModel.SortType.NORMAL;
        }
        // The intent built after this call reads sortType after the toggle, so it carries the
        // order just chosen.
        this.item.selectPanel("SORT");
        ((RalviRiaFilterItem.ViewModel) this.item.getViewModel()).dispatchIntent(new RalviRiaFilterItem.ViewModel.Intent.SortClick(view, this.item.sortType));
    }
}
