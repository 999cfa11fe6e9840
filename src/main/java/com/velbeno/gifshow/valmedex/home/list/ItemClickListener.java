/*
 * Handles a tap on a home-list item by opening the full-screen feed on the tapped work. First it
 * registers a shared key for this fragment's page type. Then it hands the list's loaded items to
 * the work-list model and launches the feed. Last, it sets the pager's current position. The
 * tapped list position is translated into an index in the work-list model's data, so the pager
 * starts on the same work.
 */
package com.velbeno.gifshow.valmedex.home.list;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import java.util.List;
import java.util.Objects;

import app.bramevio.ValmeDexPageJumper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener<DATA1, DATA2>
implements FenmeRexModel.DeprecatedBiAction {
    public final ValmeDexHomeListFragment fragment;
    public final ValmeDexHomeListFragment.HomeListPage pageComponent;
    public final ValmeDexHomeListViewModel viewModel;

    /**
     * The page is kept beside the fragment because the source tag is read from the page's own
     * model at click time.
     */
    public ItemClickListener(ValmeDexHomeListFragment valmeDexHomeListFragment, ValmeDexHomeListFragment.HomeListPage page, ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.fragment = valmeDexHomeListFragment;
        this.pageComponent = page;
        this.viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public void accept(Object position, Object clickedView) {
        Class<ItemClickListener> clazz = ItemClickListener.class;
        // Position arrives boxed as a Number and the view as an Object; both are cast before the
        // PatchProxy check.
        int n = ((Number) position).intValue();
        View view = (View) clickedView;
        if (!PatchProxy.applyVoidIntObject(clazz, "1", this, n, view)) {
            Intrinsics.checkNotNullParameter(view, "view");
            // With homePageType "skit" the key is "ValmeDexHomeListFragmentskit". An empty type
            // gives just "ValmeDexHomeListFragment". The same key is registered on the fragment
            // and passed to the feed jumper.
            String pageKey = "ValmeDexHomeListFragment" + this.fragment.homePageType;
            this.fragment.registerSharedKey(pageKey);
            String sourceTag = ((ValmeDexHomeListViewModel) this.pageComponent.model()).getWorkItemViewModel().getPageName();
            // The feed pages through the works the list has loaded, as the like list hands them on.
            this.viewModel.getWorkListModel().onRefreshResult(this.viewModel.getRecycleViewModel().getDataList(), null);
            ValmeDexPageJumper.INSTANCE.openHomeFeedWithViewModel(this.fragment.getActivity(), pageKey, this.viewModel.getClass(), this.fragment.homePageType, view, true, sourceTag, 720);
            MutableLiveData data = this.viewModel.getWorkListModel().getCurrentPosition();
            ValmeDexHomeListFragment valmeDexHomeListFragment = this.fragment;
            // The pager list is read after the refresh result has been handed on above.
            List list = this.viewModel.getWorkListModel().getDataList();
            List itemList = this.viewModel.getRecycleViewModel().getDataList();
            // Throws NullPointerException if the fragment reference is null.
            Objects.requireNonNull(valmeDexHomeListFragment);
            // Slot "6" lets PatchProxy return the pager index; its number replaces the clicked
            // position.
            Object object2 = PatchProxy.applyIntObjectObject(ValmeDexHomeListFragment.class, "6", valmeDexHomeListFragment, n, list, itemList);
            if (object2 != PatchProxyResult.class) {
                n = ((Number) object2).intValue();
            } else if (itemList != null && !itemList.isEmpty() && list != null && !list.isEmpty()
                    && n < itemList.size()) {
                // map the clicked item's position onto the pager's list
                n = CollectionsKt.indexOf(list, CollectionsKt.getOrNull(itemList, n));
            }
            // If either list is null or empty, or n is past the end of the item list, n keeps the
            // raw clicked position. If the clicked item is not in the pager list, indexOf yields
            // -1. Example: item list [A,B,C] and pager list [B,C], clicking 2 (C) sets 1.
            data.setValue(n);
        }
    }
}
