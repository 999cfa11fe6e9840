/*
 * Switches a filter item between its NORMAL and TIME view types on each tap, restyling the view
 * icon and label. It then selects the VIEW panel and dispatches a ViewClick intent.
 */
package com.velbeno.gifshow.valmedex.assets.item;

import android.view.View;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;

public final class ViewClickListener implements View.OnClickListener {
    public final RalviRiaFilterItem item;

    public ViewClickListener(RalviRiaFilterItem ralviRiaFilterItem) {
        this.item = ralviRiaFilterItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, ViewClickListener.class, "1")) {
            return;
        }
        RalviRiaFilterItem ralviRiaFilterItem = this.item;
        // Only NORMAL leads to TIME; TIME or any other value returns to NORMAL, and the label
        // color changes along with the text.
        if (ralviRiaFilterItem.viewType == RalviRiaFilterItem.ViewModel.ViewType.NORMAL) {
            ralviRiaFilterItem.getViewIcon().setImageResource(2131232084);
            this.item.getViewText().setText("时间视图");
            this.item.getViewText().setTextColor(AppContext.getColor(2131102835));
            this.item.viewType = RalviRiaFilterItem.ViewModel.ViewType.TIME;
        } else {
            ralviRiaFilterItem.getViewIcon().setImageResource(2131232083);
            this.item.getViewText().setText("平铺视图");
            this.item.getViewText().setTextColor(AppContext.getColor(2131102799));
            this.item.viewType = RalviRiaFilterItem.ViewModel.ViewType.NORMAL;
        }
        // By this point viewType holds the new value, which the ViewClick intent built next
        // carries; for example, starting from NORMAL it sends TIME.
        this.item.selectPanel("VIEW");
        ((RalviRiaFilterItem.ViewModel) this.item.getViewModel()).dispatchIntent(new RalviRiaFilterItem.ViewModel.Intent.ViewClick(view, this.item.viewType));
    }
}
