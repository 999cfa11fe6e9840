/*
 * Keeps one selected item for the host recycle view component. When an item reports selection and
 * its page is selected, the item stored in host.selectedItem is deselected, the new item is stored
 * there and then selected.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import kotlin.jvm.internal.Intrinsics;

import app.valmedex.component.BaseViewModel;

public final class ItemSelectionHandler implements ValmeDexRecycleViewAdapter.ItemSelectedCallback {

    public final ValmeDexRecycleViewComponent<BaseViewModel> host;

    // Only one item stays selected, and only while its page is selected.
    @Override
    public final void onItemSelected(ValmeDexRecycleItemComponent<?, ?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FenmeRexPage<?> fenmeRexPage = it.getPage();
        // A null page counts as not selected, so the call leaves every item's selection as it is.
        boolean isPageSelected = fenmeRexPage != null ? fenmeRexPage.isPageSelected() : false;
        if (isPageSelected) {
            ValmeDexRecycleItemComponent<?, ?> selectedItem = this.host.selectedItem;
            if (selectedItem != null) {
                selectedItem.deselect();
            }
            this.host.selectedItem = it;
            it.select();
        }
    }

    public ItemSelectionHandler(ValmeDexRecycleViewComponent<BaseViewModel> valmeDexRecycleViewComponent) {
        this.host = valmeDexRecycleViewComponent;
    }
}
