/*
 * Shows the title bar's more-actions popup anchored at the end button. The popup is built on the
 * first click from the model's more actions, then reused. It is cached in the page title's
 * callback field, which the refresh listener also creates and clears, so whichever listener runs
 * first creates the shared instance.
 */
package com.velbeno.gifshow.valmedex.uicomponent;

import android.view.View;
import android.widget.ImageView;

import com.kwai.robust.PatchProxy;

import app.valmedex.ui.PopupMenu;
import util.DimensionUtils;

public final class PageTitleEndButtonClickListener implements View.OnClickListener {
    public final ValmeDexPageTitle pageTitle;
    public final ValmeDexPageTitle.PageTitleModel owner;

    @Override
    public final void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PageTitleEndButtonClickListener.class, "1")) {
            return;
        }
        // Items are added only when the popup is first built. Actions added to the model later
        // appear only if another path clears and refills the cached popup.
        if (this.pageTitle.callback == null) {
            ValmeDexPageTitle valmeDexPageTitle = this.pageTitle;
            valmeDexPageTitle.callback = new PopupMenu(valmeDexPageTitle.context());
            for (ValmeDexPageTitle.MoreAction moreAction : this.owner.getMoreActions()) {
                PopupMenu popupMenu = this.pageTitle.callback;
                popupMenu.addItem(moreAction.getIconId(), moreAction.getActionName(), moreAction.getAction());
            }
        }
        PopupMenu popupMenu = this.pageTitle.callback;
        // The branch above sets the popup when it is missing, so it is non-null here. The
        // horizontal offset is 0 and the vertical offset is 16 passed through dpToPx.
        if (popupMenu != null) {
            ValmeDexPageTitle valmeDexPageTitle2 = this.pageTitle;
            ImageView mEndBtnView = valmeDexPageTitle2.mEndBtnView;
            popupMenu.showAt(mEndBtnView, 0, DimensionUtils.dpToPx(this.pageTitle.context(), 16.0f));
        }
    }

    public PageTitleEndButtonClickListener(ValmeDexPageTitle valmeDexPageTitle, ValmeDexPageTitle.PageTitleModel pageTitleModel) {
        this.pageTitle = valmeDexPageTitle;
        this.owner = pageTitleModel;
    }
}
