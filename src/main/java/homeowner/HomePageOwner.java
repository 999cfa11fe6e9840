package homeowner;

import briverix.PageMonitors;
import pagereport.PageReporter;

/**
 * A home page with its own params, page type and monitors.
 */
public interface HomePageOwner {
    boolean isPageFlagSet();

    int getPageType();

    PageReporter getPageReporter();

    PageMonitors getBriveRix();

    PageMonitors getPageStatisticsLogger();
}
