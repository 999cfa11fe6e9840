/*
 * Builds the recycler item component for each home list view type.
 */
package com.velbeno.gifshow.valmedex.generate;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent;

import valmedex.mine.InspirationItemComponent;

public final class HomeItemComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {

    public final ValmeDexHomeListViewModel model;

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        // View type 9999 gets an inspiration item; any other value, such as 0, gets a work item
        // built from the view model's from-type model.
        if (viewType == 9999) {
            return new InspirationItemComponent();
        }
        return new ValmeDexHomeListWorkItemComponent(model.getFromTypeModel());
    }

    public HomeItemComponentFactory(ValmeDexHomeListViewModel model) {
        this.model = model;
    }
}
