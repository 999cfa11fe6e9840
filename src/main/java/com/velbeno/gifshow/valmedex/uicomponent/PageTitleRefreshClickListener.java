/*
 * Rebuilds the more-actions popup on every click. It empties the model's action list and lets the
 * end-button consumer refill it. Then it either creates the cached popup on the page title or
 * clears it, adds every current action, and shows it at the end button. Unlike the end-button
 * listener, which fills the popup only once, this path reflects the model's actions as they stand
 * at each click.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.ArrayList;

import app.valmedex.ui.PopupMenu;
import util.DimensionUtils;

public final class PageTitleRefreshClickListener implements View.OnClickListener {
    public final ValmeDexPageTitle.PageTitleModel owner;
    public final ValmeDexPageTitle pageTitle;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PageTitleRefreshClickListener.class, "1")) {
            return;
        }
        // The list is emptied first so the consumer starts from nothing. Otherwise the entries
        // from the previous click would remain unless the consumer removed them itself.
        this.owner.getMoreActions().clear();
        FenmeRexModel.Consumer<ArrayList<ValmeDexPageTitle.MoreAction>> endButtonModel = this.owner.getEndButtonModel();
        // With no consumer, the list stays empty and the popup is shown with no items.
        if (endButtonModel != null) {
            endButtonModel.accept(this.owner.getMoreActions());
        }
        if (this.pageTitle.callback == null) {
            ValmeDexPageTitle valmeDexPageTitle = this.pageTitle;
            valmeDexPageTitle.callback = new PopupMenu(valmeDexPageTitle.context());
        } else {
            PopupMenu popupMenu = this.pageTitle.callback;
            popupMenu.clear();
        }
        for (ValmeDexPageTitle.MoreAction moreAction : this.owner.getMoreActions()) {
            PopupMenu popupMenu = this.pageTitle.callback;
            popupMenu.addItem(moreAction.getIconId(), moreAction.getActionName(), moreAction.getAction());
        }
        PopupMenu popupMenu = this.pageTitle.callback;
        if (popupMenu != null) {
            ValmeDexPageTitle valmeDexPageTitle2 = this.pageTitle;
            ImageView mEndBtnView = valmeDexPageTitle2.mEndBtnView;
            // Both offsets go through dpToPx: -16 horizontally and 16 vertically. The end-button
            // listener uses a horizontal offset of 0 instead.
            popupMenu.showAt(mEndBtnView, DimensionUtils.dpToPx(this.pageTitle.context(), -16.0f), DimensionUtils.dpToPx(this.pageTitle.context(), 16.0f));
        }
    }

    public PageTitleRefreshClickListener(ValmeDexPageTitle.PageTitleModel pageTitleModel, ValmeDexPageTitle valmeDexPageTitle) {
        this.owner = pageTitleModel;
        this.pageTitle = valmeDexPageTitle;
    }
}
