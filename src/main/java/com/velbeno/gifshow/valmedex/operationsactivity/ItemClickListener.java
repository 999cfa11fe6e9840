/*
 * Reacts to a tap on a work in the landing list by opening the home feed at that same work. It
 * first hands the home list's loaded data to the work list model, then opens the feed page, and
 * last posts the tapped work's position within the feed list to the work list model's current
 * position.
 */
package com.velbeno.gifshow.valmedex.operationsactivity;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedTrackType;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

import app.bramevio.ValmeDexPageJumper;

import java.util.List;

public final class ItemClickListener<DATA1, DATA2> implements FenmeRexModel.DeprecatedBiAction {
    public final ValmeDexOperationsLandingPageFragment $fragment;
    public final ValmeDexHomeListViewModel $viewModel;

    public ItemClickListener(ValmeDexOperationsLandingPageFragment valmeDexOperationsLandingPageFragment, ValmeDexHomeListViewModel valmeDexHomeListViewModel) {
        this.$fragment = valmeDexOperationsLandingPageFragment;
        this.$viewModel = valmeDexHomeListViewModel;
    }

    @Override
    public void accept(Object position, Object clickedView) {
        int index = ((Number) position).intValue();
        View view = (View) clickedView;
        // When PatchProxy reports the call as handled, the body is skipped.
        if (!PatchProxy.applyVoidIntObject(ItemClickListener.class, "1", this, index, view)) {
            Intrinsics.checkNotNullParameter(view, "view");
            // The feed pages through the works the page's list has loaded, as the home list hands them on.
            this.$viewModel.getWorkListModel().onRefreshResult(this.$viewModel.getRecycleViewModel().getDataList(), null);
            // The source name is the same string the fragment passes to setPageTag.
            ValmeDexPageJumper.openHomeFeedWithViewModel$default(ValmeDexPageJumper.INSTANCE, this.$fragment.getSafeContext(), "ValmeDexOperationsLandingPageFragment", this.$viewModel.getClass(), ValmeDexFeedTrackType.OPERATIONS_ACTIVITY.getValue(), view, true, "", 0, 128, null);
            MutableLiveData selectedPosition = this.$viewModel.getWorkListModel().getCurrentPosition();
            // This is read after onRefreshResult, so it is the feed list as it stands after the
            // hand-off.
            List<ValmeDexSkitWorkMixData> feedList = this.$viewModel.getWorkListModel().getDataList();
            List<ValmeDexSkitWorkMixData> homeList = this.$viewModel.getRecycleViewModel().getDataList();
            // Maps the clicked position in the home list to the same work's index in the feed list.
            Object patched = PatchProxy.applyIntObjectObject(ValmeDexOperationsLandingPageFragment.class, "5", this.$fragment, index, feedList, homeList);
            if (patched != PatchProxyResult.class) {
                index = ((Number) patched).intValue();
            } else if (homeList != null && !homeList.isEmpty() && feedList != null && !feedList.isEmpty() && index < homeList.size()) {
                index = feedList.indexOf(homeList.get(index));
            }
            selectedPosition.setValue(index);
        }
    }
}
