/*
 * Forwards a tap on a filter item's filter control as a FilterClick intent carrying the tapped
 * view, then selects the FILTER panel on the item.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import com.kwai.robust.PatchProxy;

public final class FilterClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public FilterClickListener(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A PatchProxy result skips both the intent and the panel change.
        if (PatchProxy.applyVoidOneRefs(view, this, FilterClickListener.class, "1")) {
            return;
        }
        ((RalviRiaFilterItem.ViewModel) this.item.getViewModel()).dispatchIntent(new RalviRiaFilterItem.ViewModel.Intent.FilterClick(view));
        RalviRiaFilterItem ralviRiaFilterItem = this.item;
        ralviRiaFilterItem.selectPanel("FILTER");
    }
}
