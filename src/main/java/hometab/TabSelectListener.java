/*
 * Keeps TabLayout selection, the home tab ViewPager and tab analytics in step. selectedIndex is a
 * shared IntRef holding the current tab. Selecting a different tab moves the pager, reports TAB
 * and TAB_SWITCH page events with tab names from the view model, marks the tab with state 1, and
 * only then stores the new index. Unselecting marks a tab with state 0, and reselecting does
 * nothing.
 */
package hometab;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabFragment;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;
import com.velbeno.utility.KLogger;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;

import valmedex.model.RewardListResponse;
import app.evmero.report.EvmeroLogger;

public final class TabSelectListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    /**
     * Still holds the previous index while the reports are built, which is how old_tab_type is
     * read.
     */
    public final Ref.IntRef selectedIndex;
    public final ValmeDexHomeTabFragment fragment;

    public TabSelectListener(Ref.IntRef intRef, ValmeDexHomeTabFragment valmeDexHomeTabFragment) {
        this.selectedIndex = intRef;
        this.fragment = valmeDexHomeTabFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, TabSelectListener.class, "1")) {
            return;
        }
        if (tab != null) {
            int position = tab.getPosition();
            int selected = this.selectedIndex.element;
            // Selecting the index already stored does nothing, so no report and no tab update
            // happen for it.
            if (position != selected) {
                // Only adjacent tabs scroll smoothly: 2 to 3 animates, 0 to 3 jumps.
                boolean smoothScroll = Math.abs(position - selected) == 1;
                ViewPager viewPager = this.fragment.viewPage;
                viewPager.setCurrentItem(position, smoothScroll);
                try {
                    FragmentActivity fragmentActivity = this.fragment.getActivity();
                    if (fragmentActivity != null) {
                        ValmeDexHomeTabFragment valmeDexHomeTabFragment = this.fragment;
                        Ref.IntRef intRef = this.selectedIndex;
                        List<RewardListResponse.RewardItem> value = (List) ((ValmeDexHomeTabPageViewModel) valmeDexHomeTabFragment.page.model()).getTabListData().getValue();
                        int listSize = value != null ? value.size() : 0;
                        // TAB is sent only when position falls inside the tab list; a null list
                        // counts as size 0.
                        if (position < listSize) {
                            List<RewardListResponse.RewardItem> value2 = (List) ((ValmeDexHomeTabPageViewModel) valmeDexHomeTabFragment.page.model()).getTabListData().getValue();
                            RewardListResponse.RewardItem tabItem = value2 != null ? value2.get(position) : null;
                            EvmeroLogger.reportPageEvent(fragmentActivity, "TAB",
                                    MapsKt.mapOf(TuplesKt.to("tab_type", tabItem != null ? tabItem.getName() : null)));
                        }
                        // The old and new names are looked up without a bounds check. An index
                        // outside the list throws, the catch below logs it, and TAB_SWITCH is not
                        // sent.
                        Pair[] pairArr2 = new Pair[2];
                        List<RewardListResponse.RewardItem> value3 = (List) ((ValmeDexHomeTabPageViewModel) valmeDexHomeTabFragment.page.model()).getTabListData().getValue();
                        RewardListResponse.RewardItem oldItem = value3 != null ? value3.get(intRef.element) : null;
                        pairArr2[0] = TuplesKt.to("old_tab_type", oldItem != null ? oldItem.getName() : null);
                        List<RewardListResponse.RewardItem> value4 = (List) ((ValmeDexHomeTabPageViewModel) valmeDexHomeTabFragment.page.model()).getTabListData().getValue();
                        RewardListResponse.RewardItem newItem = value4 != null ? value4.get(position) : null;
                        pairArr2[1] = TuplesKt.to("tab_type", newItem != null ? newItem.getName() : null);
                        EvmeroLogger.reportPageEvent(fragmentActivity, "TAB_SWITCH", MapsKt.mapOf(pairArr2));
                    }
                } catch (Exception e) {
                    // Reporting errors are logged at debug level and swallowed, so the tab state
                    // and selectedIndex below still update.
                    KLogger.d("ValmeDexListHeadComponent", "onTabSelected error", e);
                }
                // State 1 marks the selected tab; onTabUnselected passes 0.
                ValmeDexTabSelectEvent.selectTab(tab, 1);
                // Written last, because the reports above need the previous value.
                this.selectedIndex.element = position;
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (PatchProxy.applyVoidOneRefs(tab, this, TabSelectListener.class, "2")) {
            return;
        }
        if (tab != null) {
            // Unselection moves nothing and reports nothing; it only resets the tab's state to 0.
            ValmeDexTabSelectEvent.selectTab(tab, 0);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
