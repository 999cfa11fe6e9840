package com.velbeno.gifshow.valmedex.home.list;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import h12.k1_2;
import h12.l0_2;

import java.util.ArrayList;
import java.util.Objects;

import k02.e0_2;

import valmedex.reward.ValmeDexJumpPageUtil;

/**
 * Row click action: opens the feed viewer on a store shared with this list, then moves the feed to
 * the clicked item.
 */
public final class ExposureTracker<DATA1, DATA2> implements FenmeRexModel.DualDataAction {
    public final ValmeDexHomeListFragment.Page page;
    public final ValmeDexHomeListViewModel viewModel;
    public final ValmeDexHomeListFragment fragment;
    public final k1_2.h_2<String> trackType;

    public ExposureTracker(ValmeDexHomeListFragment fragment, ValmeDexHomeListFragment.Page page, ValmeDexHomeListViewModel viewModel, k1_2.h_2<String> trackType) {
        this.fragment = fragment;
        this.page = page;
        this.viewModel = viewModel;
        this.trackType = trackType;
    }

    @Override
    public void accept(Object position, Object view) {
        int positionInt = ((Number) position).intValue();
        View viewInstance = (View) view;
        l0_2.p(viewInstance, "view");
        StringBuilder sb = new StringBuilder();
        sb.append("ValmeDexHomeListFragment");
        sb.append(fragment.listType.getValue());
        // The key is "ValmeDexHomeListFragment" plus the list type value; it is registered here and
        // passed to the feed, so both use one store per list type.
        String keyInt = sb.toString();
        fragment.registerSharedStore(keyInt);
        ValmeDexJumpPageUtil valmeDexJumpPageUtil = ValmeDexJumpPageUtil.INSTANCE;
        Context mContext = fragment.getSafeContext();
        Class viewModelClass = viewModel.getClass();
        String str = trackType.element;
        // The origin id comes from the skit model for SKIT lists and from the work model
        // otherwise; page.model() must be a ValmeDexHomeListViewModel.
        String originId = fragment.listType == ValmeDexHomeListViewModel.ListType.SKIT ? (String) ((ValmeDexHomeListViewModel) page.model()).getSkitItemModel().getOriginId() : (String) ((ValmeDexHomeListViewModel) page.model()).getWorkItemModel().getOriginId();
        valmeDexJumpPageUtil.openFeedWithViewModel(mContext, keyInt, viewModelClass, str, viewInstance, true, originId);
        MutableLiveData liveData = viewModel.getFeedListModel().getScrollPosition();
        ValmeDexHomeListFragment home = fragment;
        ArrayList photos = viewModel.getFeedListModel().getDataList();
        ArrayList items = viewModel.getRecycleModel().getDataList();

        Objects.requireNonNull(home);
        // Map the clicked list position to the same item's index in the feed list when both lists have data
        boolean canLocate = items != null && !items.isEmpty() && photos != null && !photos.isEmpty()
                && positionInt < items.size();
        // Otherwise the raw position is used, e.g. with five rows and position 7, or an empty feed
        // list, the feed gets 7.
        liveData.setValue(canLocate ? e0_2.X2(photos, e0_2.Q2(items, positionInt)) : positionInt);
    }
}
