/*
 * Switches the host fragment from its shorter tab list to the full list, keeping the current tab
 * and fragment before the tabs are rebuilt.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;

import display.DisplayUtils;

public final class TabSwitchRunnable implements Runnable {
    public final TabsPanelHostFragment host;

    public TabSwitchRunnable(TabsPanelHostFragment tabsPanelHostFragment) {
        this.host = tabsPanelHostFragment;
    }

    @Override
    public final void run() {
        TabsPanelHostFragment host = this.host;
        // Switch from the reduced tab list to all tabs
        if (host.tabItems.size() != 0 && host.tabItems.size() < host.allTabs.size()) {
            // The current tab and fragment are saved before tabItems is replaced, because the
            // pager position indexes tabItems.
            host.selectedTab = host.tabItems.get(host.getViewPager().getCurrentItem());
            ((TabsPanelPagerAdapter) host.pagerAdapter).saveCurrentFragment();
            host.tabItems = host.allTabs;
            host.refreshTabs();
            // Sets the indicator height to 2 dp, converted to pixels.
            host.tabStrip.setIndicatorHeight(DisplayUtils.dip2px(2.0F));
        }
    }
}
