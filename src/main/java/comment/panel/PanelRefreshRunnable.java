/*
 * Rebinds the host fragment's tab logger to its page name and log parameters, then records which
 * tab the pager is showing.
 */
package comment.panel;

import com.kwai.component.tabs.panel.TabsPanelHostFragment;

public final class PanelRefreshRunnable implements Runnable {
    public final TabsPanelHostFragment host;

    public PanelRefreshRunnable(TabsPanelHostFragment tabsPanelHostFragment) {
        this.host = tabsPanelHostFragment;
    }

    @Override
    public final void run() {
        TabsPanelHostFragment host = this.host;
        host.tabsLogger.bind(-1, host.getPageName(), null);
        host.tabsLogger.setParams(host.getLogParams());
        // With no tabs, the current-tab step is skipped; otherwise the name comes from tabItems at
        // the pager's current position.
        if (host.allTabs.size() > 0) {
            host.tabsLogger.setCurrentTab(host.tabItems.get(host.getViewPager().getCurrentItem()).getName());
        }
    }
}
