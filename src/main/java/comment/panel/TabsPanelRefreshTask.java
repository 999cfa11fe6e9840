/*
 * Runnable that shrinks a multi-tab panel host down to its retained tabs. It collects the retained
 * tabs once, saves the current titles and the selected tab, and has the pager adapter remember its
 * current fragment. It then swaps the host's tab list and refreshes the strip. When only the
 * comment tab remains, its title is rewritten to include that tab's count.
 */
package comment.panel;

import android.widget.TextView;

import app.exception.AppContext;

import com.kwai.component.tabs.panel.TabItem;
import com.kwai.component.tabs.panel.TabsPanelHostFragment;

public final class TabsPanelRefreshTask implements Runnable {
    public final TabsPanelHostFragment fragment;

    public TabsPanelRefreshTask(TabsPanelHostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TabsPanelHostFragment host = this.fragment;
        // With one tab or none there is nothing to reduce.
        if (host.tabItems.size() > 1) {
            int i;
            int titleRes;
            TextView tabView;
            // The retained list is filled only while it is empty, so running again adds no
            // duplicates.
            if (host.retainedTabItems.size() == 0) {
                for(i = 0; i < host.tabItems.size(); ++i) {
                    TabItem item = host.tabItems.get(i);
                    if (item.isRetained()) {
                        host.retainedTabItems.add(item);
                    }
                }
            }

            // Proceeds only when some but not all tabs are retained. For example, 1 retained of 3
            // proceeds, while 3 of 3 or 0 of 3 stops.
            if (host.retainedTabItems.size() != 0 && host.retainedTabItems.size() < host.tabItems.size()) {
                // Titles are keyed by tab id from the old list, so strip child index i must match
                // tab index i; each child is cast to TextView.
                for(i = 0; i < host.tabStrip.getTabsContainer().getChildCount(); ++i) {
                    tabView = (TextView)host.tabStrip.getTabsContainer().getChildAt(i);
                    if (tabView != null) {
                        host.tabTitles.put(host.tabItems.get(i).getTabId(), tabView.getText());
                    }
                }

                // Read before the list is replaced, while the pager index still refers to the old
                // tabs.
                host.selectedTab = host.tabItems.get(host.getViewPager().getCurrentItem());
                ((TabsPanelPagerAdapter)host.pagerAdapter).saveCurrentFragment();
                // The host now holds the retained list object itself, not a copy.
                host.tabItems = host.retainedTabItems;
                host.refreshTabs();
                // Only the comment tab is left: its title shows the count
                if (host.tabStrip.getTabsContainer().getChildCount() == 1 && host.tabItems.size() == 1
                        && host.tabItems.get(0).getTabId().equals("COMMENT_AREA")) {
                    tabView = (TextView)host.tabStrip.getTabsContainer().getChildAt(0);
                    titleRes = 2131838251;
                    tabView.setText(String.format(AppContext.getString(titleRes), host.tabItems.get(0).count));
                    host.tabStrip.updateTab(0);
                }
            }
        }
    }
}
