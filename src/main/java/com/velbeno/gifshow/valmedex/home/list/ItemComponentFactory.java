/*
 * Chooses which item component the recycler builds for each view type, and the fragment's list
 * type takes priority over the view type.
 */
package com.velbeno.gifshow.valmedex.home.list;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent;

import valmedex.mine.InspirationItemComponent;

import listitem.ImageSwitchObserver;
import listitem.SkitItemComponent;

public final class ItemComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {

    public final ValmeDexHomeListFragment fragment;
    public final ValmeDexHomeListViewModel viewModel;

    public ItemComponentFactory(ValmeDexHomeListFragment fragment, ValmeDexHomeListViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int type) {
        ValmeDexHomeListFragment fragment = this.fragment;
        ValmeDexHomeListViewModel viewModel = this.viewModel;

        // SKIT lists ignore the view type entirely, so every row is a SkitItemComponent sharing
        // the view model's skit item model.
        if (fragment.listType == ValmeDexHomeListViewModel.ListType.SKIT) {
            return new SkitItemComponent(viewModel.getSkitItemModel());
        }
        switch (type) {
            case 9999:
                return new InspirationItemComponent();
            case 10001:
                return new ImageSwitchObserver();
            // Any type other than the two special codes, such as 0, falls through to a work item
            // component built on the shared work item view model.
            default:
                return new ValmeDexHomeListWorkItemComponent(viewModel.getWorkItemViewModel());
        }
    }
}
