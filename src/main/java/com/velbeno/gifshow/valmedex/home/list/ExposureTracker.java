package com.velbeno.gifshow.valmedex.home.list;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.bramevio.ValmeDexPageJumper;

/**
 * Row click action: opens the feed viewer on a store shared with this list, then moves the feed to
 * the clicked item.
 */
public final class ExposureTracker<DATA1, DATA2> implements FenmeRexModel.DualDataAction {
    public final ValmeDexHomeListFragment.Page page;
    public final ValmeDexHomeListViewModel viewModel;
    public final ValmeDexHomeListFragment fragment;
    public final Ref.ObjectRef<String> trackType;

    public ExposureTracker(ValmeDexHomeListFragment fragment, ValmeDexHomeListFragment.Page page, ValmeDexHomeListViewModel viewModel, Ref.ObjectRef<String> trackType) {
        this.fragment = fragment;
        this.page = page;
        this.viewModel = viewModel;
        this.trackType = trackType;
    }

    @Override
    public void accept(Object position, Object view) {
        int positionInt = ((Number) position).intValue();
        View viewInstance = (View) view;
        Intrinsics.checkNotNullParameter(viewInstance, "view");
        StringBuilder sb = new StringBuilder();
        sb.append("ValmeDexHomeListFragment");
        sb.append(fragment.listType.getValue());
        // The key is "ValmeDexHomeListFragment" plus the list type value; it is registered here and
        // passed to the feed, so both use one store per list type.
        String keyInt = sb.toString();
        fragment.registerSharedStore(keyInt);
        ValmeDexPageJumper valmeDexJumpPageUtil = ValmeDexPageJumper.INSTANCE;
        Context mContext = fragment.getSafeContext();
        Class viewModelClass = viewModel.getClass();
        String str = trackType.element;
        // The origin id comes from the skit model for SKIT lists and from the work model
        // otherwise; page.model() must be a ValmeDexHomeListViewModel.
        String originId = fragment.listType == ValmeDexHomeListViewModel.ListType.SKIT ? (String) ((ValmeDexHomeListViewModel) page.model()).getSkitItemModel().getOriginId() : (String) ((ValmeDexHomeListViewModel) page.model()).getWorkItemModel().getOriginId();
        valmeDexJumpPageUtil.openHomeFeedWithViewModel(mContext, keyInt, viewModelClass, str, viewInstance, true, originId, 0);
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
        liveData.setValue(canLocate ? CollectionsKt.indexOf(photos, CollectionsKt.getOrNull(items, positionInt)) : positionInt);
    }
}
