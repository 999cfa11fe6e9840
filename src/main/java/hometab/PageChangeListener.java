/*
 * Keeps the selected state of the home tab fragments in step with the ViewPager and reports a page
 * event tagged with the selected tab's name. lastPosition carries the previous selection from one
 * callback to the next, so that fragment can be marked unselected before the new one is marked
 * selected. Reporting runs inside a try block, and its errors are logged, so the selection state
 * and lastPosition are updated even when reporting fails.
 */
package hometab;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;
import com.velbeno.utility.KLogger;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import valmedex.model.RewardListResponse;
import app.evmero.report.EvmeroLogger;
import report.ReportPage;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    // ==================================================================================
    //  Field
    // ==================================================================================

    public final ValmeDexHomeTabFragment fragment;

    /**
     * Index of the previously selected page, or -1 before the first selection, so the first call
     * deselects nothing.
     */
    public int lastPosition;

    // ==================================================================================
    //  Constructor
    // ==================================================================================

    public PageChangeListener(ValmeDexHomeTabFragment fragment) {
        this.fragment = fragment;
        this.lastPosition = -1;
    }

    // ==================================================================================
    //  Override
    // ==================================================================================

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.applyVoidInt(PageChangeListener.class, "1", this, position)) {
            return;
        }

        // A stale index that no longer fits a shorter tab list is skipped rather than
        // dereferenced.
        if (this.lastPosition >= 0 && this.lastPosition < this.fragment.getTabs().size()) {
            // Each tab entry is a Pair whose second item is the page fragment.
            ValmeDexBaseFragment fragment1 = (ValmeDexBaseFragment) ((Pair) this.fragment.getTabs().get(this.lastPosition)).getSecond();
            fragment1.setPageSelected(false);
        }

        // position is used without a range check, so it must be a valid index into getTabs().
        ValmeDexBaseFragment fragment2 = (ValmeDexBaseFragment) ((Pair) this.fragment.getTabs().get(position)).getSecond();
        fragment2.setPageSelected(true);

        // This PatchProxy check gates only the reporting; the selection flags above and
        // lastPosition below still change.
        if (!PatchProxy.applyVoidInt(PageChangeListener.class, "2", this, position)) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                try {
                    ReportPage baseReportPage = this.fragment.page.buildReportPage();
                    // When the page builds no report page, the builder stays null and
                    // reportBaseEvent is called with null.
                    ReportPage.Builder builder = baseReportPage != null ? baseReportPage.toBuilder() : null;
                    List<RewardListResponse.RewardItem> tabList = (List) ((ValmeDexHomeTabPageViewModel) this.fragment.page.model()).getTabListData().getValue();
                    int tabCount = tabList != null ? tabList.size() : 0;
                    // Nothing is reported for positions outside the view model's tab list,
                    // including when that list is null or empty.
                    if (position < tabCount) {
                        if (builder != null) {
                            List<RewardListResponse.RewardItem> currentTabs = (List) ((ValmeDexHomeTabPageViewModel) this.fragment.page.model()).getTabListData().getValue();
                            RewardListResponse.RewardItem tabItem = currentTabs != null ? currentTabs.get(position) : null;
                            // Adds tab_type set to the selected tab's name (null for a null item)
                            // as the params string.
                            builder = builder.params(EvmeroLogger.toParamsString(MapsKt.mapOf(TuplesKt.to("tab_type",
                                    tabItem != null ? tabItem.getName() : null))));
                        }
                        ReportPage reportPage = builder != null ? builder.build() : null;
                        EvmeroLogger.reportBaseEvent(reportPage);
                    }
                } catch (Exception e) {
                    // Any exception while building or reporting is logged at debug level and
                    // swallowed.
                    KLogger.d("ValmeDexHomeTabFragment", "onPageSelected error", e);
                }
            }
        }
        // Updated on every path, including skipped or failed reporting.
        this.lastPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
