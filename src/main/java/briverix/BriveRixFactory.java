/*
 * Static helpers for a home tab page: the reporter is always the shared PageReporter.INSTANCE.
 * Each monitor call builds a new PageMonitors.
 */
package briverix;

import homepage.HomePageKeys;
import hometab.HomeTabPage;
import pagereport.PageReporter;

/**
 * Makes a home page's reporter and monitors.
 */
public final class BriveRixFactory {
    private BriveRixFactory() {
    }

    public static PageReporter createReporter(HomeTabPage page) {
        // The page argument is not used, so every page gets the same reporter.
        return PageReporter.INSTANCE;
    }

    public static PageMonitors createMonitor(HomeTabPage page) {
        // The page name comes from HomePageKeys for the page's key.
        return new PageMonitors("PageMonitor", HomePageKeys.getPageName(page.getPageKey()));
    }

    public static PageMonitors createStatisticsLogger(HomeTabPage page) {
        return new PageMonitors("PageStatistics", HomePageKeys.getPageName(page.getPageKey()));
    }
}
