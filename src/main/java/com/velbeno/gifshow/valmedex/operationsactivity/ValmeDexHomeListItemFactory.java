/*
 * Builds the item component for each row of the landing page's recycle view, choosing it by view
 * type. buildPage hands this factory to the ValmeDexRecycleViewComponent.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import com.velbeno.gifshow.valmedex.home.list.item.ValmeDexHomeListWorkItemComponent;

import app.valmedex.mine.UserInfoItemComponent;

public final class ValmeDexHomeListItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final ValmeDexHomeListViewModel viewModel;

    public ValmeDexHomeListItemFactory(ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        // When a patch supplies a result, that result is returned instead of a newly built
        // component.
        Object applyInt = PatchProxy.applyInt(ValmeDexHomeListItemFactory.class, "1", this, viewType);
        if (applyInt != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) applyInt;
        }
        // View type 9999 gets the layout item, every other type a work item.
        if (viewType == 9999) {
            return new UserInfoItemComponent();
        }
        // Each work row gets a new component, and every one of them receives the view model's work
        // item view model, on which onPageCreated sets the selection callback.
        return new ValmeDexHomeListWorkItemComponent(this.viewModel.getWorkItemViewModel());
    }
}
