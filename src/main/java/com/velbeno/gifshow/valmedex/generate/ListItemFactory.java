/*
 * Creates the recycler item component for each view type in the result page's list, and hands work
 * items the list view model's item model.
 */
package com.velbeno.gifshow.valmedex.generate;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import org.jetbrains.annotations.NotNull;

import app.valmedex.mine.UserInfoItemComponent;

import app.valmedex.color.WorkItemComponent;

public final class ListItemFactory implements ValmeDexRecycleViewComponent.ItemBuilder {

    @NotNull
    public final ValmeDexHomeListViewModel viewModel;

    public ListItemFactory(@NotNull ValmeDexHomeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        Object applyInt = PatchProxy.applyInt(ListItemFactory.class, "1", this, viewType);
        // Unless PatchProxy supplies a component, view type 9999 yields a UserInfoItemComponent
        // and every other type a WorkItemComponent. For example, viewType 1 gives a
        // WorkItemComponent bound to viewModel.getItemModel().
        return applyInt != PatchProxyResult.class ? (ValmeDexRecycleItemComponent) applyInt : viewType == 9999 ? new UserInfoItemComponent() : new WorkItemComponent(this.viewModel.getItemModel());
    }
}
