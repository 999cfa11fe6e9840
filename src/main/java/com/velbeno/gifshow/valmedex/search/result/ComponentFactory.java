package com.velbeno.gifshow.valmedex.search.result;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;

import app.valmedex.mine.UserInfoItemComponent;

import app.search2.HomeListComponent;
import app.search2.PlaceholderComponent;

import app.valmedex.color.WorkItemComponent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a recycler view type to a new item component. The fragment's tabInfo must be set before any
 * view type other than an unlisted one is built.
 */
public final class ComponentFactory implements ValmeDexRecycleViewComponent.ItemBuilder {
    public final ValmeDexSearchResultFragment fragment2;
    public final ValmeDexHomeListViewModel viewModel;

    public ComponentFactory(ValmeDexSearchResultFragment fragment, ValmeDexHomeListViewModel viewModel) {
        this.fragment2 = fragment;
        this.viewModel = viewModel;
    }

    @Override // com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent.ItemBuilder
    public final ValmeDexRecycleItemComponent<?, ?> createComponent(int viewType) {
        boolean z = true;
        Object result = PatchProxy.applyInt(ComponentFactory.class, "1", this, viewType);
        if (result != PatchProxyResult.class) {
            return (ValmeDexRecycleItemComponent) result;
        }
        // Type 9999 gives a placeholder on the user-result tab and a UserInfoItemComponent on
        // every other tab.
        if (viewType != 9999) {
            switch (viewType) {
                // Types 10003 and 10004 build the same big-user card. Each card takes the current
                // tab's list type.
                case 10003:
                case 10004:
                    ValmeDexSearchTabUtils.SearchTab searchTab = this.fragment2.tabInfo;
                    if (searchTab == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabInfo");
                        searchTab = null;
                    }
                    return new SearchBigUserComponent(searchTab.getListType());
                case 10005:
                    ValmeDexSearchTabUtils.SearchTab searchTab2 = this.fragment2.tabInfo;
                    if (searchTab2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabInfo");
                        searchTab2 = null;
                    }
                    return new HomeListComponent(searchTab2.getListType());
            }
        } else {
            ValmeDexSearchTabUtils.SearchTab searchTab3 = this.fragment2.tabInfo;
            if (searchTab3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tabInfo");
                searchTab3 = null;
            }
            if (searchTab3.getListType() != ValmeDexHomeListViewModel.ListType.SEARCH_RESULT_USER) {
                z = false;
            }
            return z ? new PlaceholderComponent() : new UserInfoItemComponent();
        }
        // Every other view type, unknown ones included, falls through to a work item. It shares
        // the view model's work list model.
        return new WorkItemComponent(this.viewModel.getItemModel());
    }
}
