/*
 * Reports a search operation for the item now shown on the selected explore feed page whenever the
 * observed Boolean changes. The selected page is found through mCurrentIndex and mPages, and the
 * ValmeDexHomeListViewModel of its feed page supplies the current item and position. The report
 * goes through GeneralTracker.reportExploreOperation with the item's id and track type, the tab
 * type for the current index, and the item's extra data.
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
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTrackConsumer<T> implements FenmeRexModel.ValueListener {
    public final /* synthetic */ ValmeDexExploreFragment fragment;

    public SearchTrackConsumer(ValmeDexExploreFragment valmeDexExploreFragment) {
        this.fragment = valmeDexExploreFragment;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.FenmeRexModel.ValueListener
    public void onValueChanged(Object o) {
        Boolean bool = (Boolean) o;
        // The Boolean is unboxed here, so a null value throws a NullPointerException.
        if (PatchProxy.applyVoidBoolean(SearchTrackConsumer.class, "1", this, bool.booleanValue())) {
            return;
        }
        int index = this.fragment.mCurrentIndex;
        // Any index outside 0 to mPages.size() - 1 sends no report.
        if (index >= 0 && index < this.fragment.mPages.size()) {
            ValmeDexBaseFragment second = this.fragment.mPages.get(this.fragment.mCurrentIndex).getSecond();
            ValmeDexHomeFeedFragment valmeDexHomeFeedFragment = null;
            if (second instanceof ValmeDexHomeFeedFragment) {
                valmeDexHomeFeedFragment = (ValmeDexHomeFeedFragment) second;
            }
            if (valmeDexHomeFeedFragment == null) {
                return;
            }
            // The tab type is derived from the index alone, through PageType.Companion.getTabType.
            String tabType = ValmeDexExploreFragment.PageType.Companion.getTabType(this.fragment.mCurrentIndex);
            // This check runs against the feed fragment, not against this listener, and a true
            // result ends the call.
            if (PatchProxy.applyVoidOneRefs(tabType, valmeDexHomeFeedFragment, ValmeDexHomeFeedFragment.class, "11")) {
                return;
            }
            Intrinsics.checkNotNullParameter(tabType, "tabType");
            // This reads the feed page, while ListRefreshConsumer reads the list page.
            FenmeRexPage page = valmeDexHomeFeedFragment.getFeedPage();
            ValmeDexHomeListViewModel valmeDexHomeListViewModel = null;
            ValmeDexPageViewModel model = page == null ? null : page.model();
            if (model instanceof ValmeDexHomeListViewModel) {
                valmeDexHomeListViewModel = (ValmeDexHomeListViewModel) model;
            }
            if (valmeDexHomeListViewModel == null) {
                return;
            }
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) valmeDexHomeListViewModel.getDataSource().getCurrentItem();
            FragmentActivity activity = valmeDexHomeFeedFragment.getActivity();
            // No report is sent without an activity, a current item, and that item's track type.
            if (activity == null || valmeDexSkitWorkMixData == null || valmeDexSkitWorkMixData.trackType() == null) {
                return;
            }
            String id = valmeDexSkitWorkMixData.id();
            String trackType = valmeDexSkitWorkMixData.trackType();
            GeneralTracker generalTracker = GeneralTracker.INSTANCE;
            String value = OperationType.SEARCH.getValue();
            // The current position is sent as text, so position 4 becomes "4".
            String valueOf = String.valueOf(valmeDexHomeListViewModel.getDataSource().getCurrentPosition().getValue());
            String extParamsToString = valmeDexSkitWorkMixData.extParamsToString();
            // Null extra params and null track extra info are both sent as empty strings, so the
            // tracker never receives null for those two arguments.
            if (extParamsToString == null) {
                extParamsToString = "";
            }
            String trackExtraInfoToString = valmeDexSkitWorkMixData.trackExtraInfoToString();
            generalTracker.reportExploreOperation(activity, id, tabType, trackType, value, valueOf, extParamsToString, trackExtraInfoToString != null ? trackExtraInfoToString : "");
        }
    }
}
