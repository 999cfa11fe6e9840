/*
 * Handles a click on a home list item. It registers a shared key for the fragment's page type,
 * opens the home feed for that type from the clicked view, and then moves the tab selection to
 * match the clicked item. The feed key comes from the skit item model when the page type equals
 * the SKIT value, and from the recommend item model otherwise. The tab index comes from finding
 * the clicked data item in the tab list, and a patch hook may supply that index instead.
 */
package com.velbeno.gifshow.valmedex.home.list;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import app.bramevio.ValmeDexPageJumper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickCallback<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {

    public final ValmeDexHomeListFragment fragment;

    public final ValmeDexHomeListFragment.HomeListPage page;

    public final ValmeDexHomeListViewModel viewModel;

    public ItemClickCallback(ValmeDexHomeListFragment valmeDexHomeListFragment, ValmeDexHomeListFragment.HomeListPage homeListPage, ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.fragment = valmeDexHomeListFragment;
        this.page = homeListPage;
        this.viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public void accept(Object o, Object o1) {
        // The first argument is the clicked position and the second is the clicked view. Both are
        // cast before the patch check.
        int i = ((Number) o).intValue();
        View view = (View) o1;
        if (!PatchProxy.applyVoidIntObject(ItemClickCallback.class, "1", this, i, view)) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The shared key is the fragment name plus homePageType; for example, type "abc" gives
            // "ValmeDexHomeListFragmentabc". It is registered before the feed opens with it.
            String str = "ValmeDexHomeListFragment" + this.fragment.homePageType;
            this.fragment.registerSharedKey(str);
            String feedKey = Intrinsics.areEqual(this.fragment.homePageType, ValmeDexHomeListViewModel.ListType.SKIT.getValue()) ? ((ValmeDexHomeListViewModel) this.page.model()).getSkitItemModel().getSkitFeedKey() : ((ValmeDexHomeListViewModel) this.page.model()).getRecommendItemModel().getRecommendFeedKey();
            // The view model's runtime class is passed, not the instance itself.
            ValmeDexPageJumper.INSTANCE.openHomeFeedWithViewModel(this.fragment.getSafeContext(), str, this.viewModel.getClass(), this.fragment.homePageType, view, true, feedKey, 720);
            MutableLiveData selectedTab = this.viewModel.getTabModel().getSelectedTab();
            ArrayList tabList = this.viewModel.getTabModel().getTabList();
            ArrayList dataList = this.viewModel.getListModel().getDataList();
            // Maps the clicked item position to the index of that item among the tabs
            Object result = PatchProxy.applyIntObjectObject(ValmeDexHomeListFragment.class, "6", this.fragment, i, tabList, dataList);
            if (result != PatchProxyResult.class) {
                i = ((Number) result).intValue();
            } else if (dataList != null && !dataList.isEmpty() && tabList != null && !tabList.isEmpty() && i < dataList.size()) {
                i = CollectionsKt.indexOf(tabList, CollectionsKt.getOrNull(dataList, i));
            }
            // Observers of the selected tab get the new index, which can be -1 when no tab holds
            // the clicked item.
            selectedTab.setValue(i);
        }
    }
}
