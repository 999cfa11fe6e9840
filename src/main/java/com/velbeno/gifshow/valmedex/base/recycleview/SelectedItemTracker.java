/*
 * Listens for item components being shown and moves the recycle view component's selection onto
 * the latest shown item whose page is selected. Items with no page, or whose page is not selected,
 * are ignored and the current selection stays as it is.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;

import listitem.ItemModel;

public final class SelectedItemTracker implements ValmeDexRecycleViewAdapter.OnComponentShowListener {
    public final ValmeDexRecycleViewComponent<?> recycleViewComponent;

    public SelectedItemTracker(ValmeDexRecycleViewComponent<?> recycleViewComponent) {
        this.recycleViewComponent = recycleViewComponent;
    }

    @Override
    public final void onComponentShow(ValmeDexRecycleItemComponent<?, ?> valmeDexRecycleItemComponent) {
        if (PatchProxy.applyVoidOneRefs(valmeDexRecycleItemComponent, this, SelectedItemTracker.class, "1")) {
            return;
        }
        FenmeRexPage<?> page = valmeDexRecycleItemComponent.getPage();
        // A null page counts as not selected.
        if (page != null ? page.isPageSelected() : false) {
            // Unselect the previously selected item before selecting the new one
            ValmeDexRecycleItemComponent<?, ?> previousItem = this.recycleViewComponent.selectedItem;
            if (previousItem != null) {
                previousItem.onUnselected();
            }
            // There is no identity check: an item shown again is unselected and then selected once
            // more.
            this.recycleViewComponent.selectedItem = valmeDexRecycleItemComponent;
            valmeDexRecycleItemComponent.onSelected();
        }
    }
}
