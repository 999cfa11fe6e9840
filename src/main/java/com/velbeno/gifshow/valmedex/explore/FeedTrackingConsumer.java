/*
 * Sends an explore operation report for the item currently shown in the selected tab's feed. The
 * Boolean event value is used only by the PatchProxy guard. The selected tab must hold a
 * ValmeDexHomeFeedFragment whose active page model is a ValmeDexHomeListViewModel. The current
 * item of that model's work list, cast to ValmeDexSkitWorkMixData, supplies the id, track type and
 * extra fields, and the tab type comes from the selected position. The report goes to
 * GeneralTracker with the SEARCH operation.
 */
package com.velbeno.gifshow.valmedex.explore;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.track.GeneralTracker;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.explore.reporter.OperationType;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedFragment;
import com.velbeno.gifshow.valmedex.feed.ValmeDexHomeFeedViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

public final class FeedTrackingConsumer<T> implements FenmeRexModel.Consumer {
    public final ValmeDexExploreFragment fragment;
    
    public FeedTrackingConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }
    
    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.Consumer
    public final void accept(Object o) {
        ValmeDexPageViewModel pageViewModel;
        if (PatchProxy.applyVoidBoolean(FeedTrackingConsumer.class, "1", this, (Boolean) o)) {
            return;
        }
        ValmeDexHomeFeedFragment feedFragment = null;
        int index = this.fragment.mSelectedPosition;
        // Positions outside the tab list, such as -1, skip reporting.
        if (index >= 0 && index < this.fragment.mTabFragments.size()) {
            ValmeDexBaseFragment second = this.fragment.mTabFragments.get(this.fragment.mSelectedPosition).getSecond();
            if (second instanceof ValmeDexHomeFeedFragment) {
                feedFragment = (ValmeDexHomeFeedFragment) second;
            }
            if (feedFragment != null) {
                // The tab type is computed before the fragment-level PatchProxy check because that
                // check receives it as its argument.
                String tabType = ValmeDexExploreFragment.PageType.Companion.getTabType(this.fragment.mSelectedPosition);
                if (PatchProxy.applyVoidOneRefs(tabType, feedFragment, ValmeDexHomeFeedFragment.class, "11")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(tabType, "tabType");
                // This uses the active page, while FeedListRefreshConsumer uses getCurrentPage for
                // the same lookup.
                FenmeRexPage currentPage = feedFragment.getActivePage();
                if (currentPage != null) {
                    pageViewModel = currentPage.model();
                } else {
                    pageViewModel = null;
                }
                if (pageViewModel instanceof ValmeDexHomeListViewModel) {
                    ValmeDexHomeFeedViewModel feedViewModel = (ValmeDexHomeListViewModel) pageViewModel;
                    ValmeDexSkitWorkMixData workData = (ValmeDexSkitWorkMixData) feedViewModel.getWorkListModel().getCurrentItem();
                    FragmentActivity activity = feedFragment.getActivity();
                    // All three must be present: a fragment with no activity or an item without a
                    // track type produces no report.
                    if (activity != null && workData != null && workData.trackType() != null) {
                        String id = workData.id();
                        String trackType = workData.trackType();
                        GeneralTracker tracker = GeneralTracker.INSTANCE;
                        String operation = OperationType.SEARCH.getValue();
                        // The position sent is the work list's current position value converted to
                        // a string.
                        String position = String.valueOf(feedViewModel.getWorkListModel().getCurrentPosition().getValue());
                        String extParams = workData.extParamsToString();
                        String extraInfo = workData.trackExtraInfoToString();
                        // Null extra params or extra info are sent as empty strings, so the
                        // tracker never receives null for those two arguments.
                        tracker.reportExploreOperation(activity, id, tabType, trackType, operation, position, extParams == null ? "" : extParams, extraInfo == null ? "" : extraInfo);
                    }
                }
            }
        }
    }
}
