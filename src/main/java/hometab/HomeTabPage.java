package hometab;

import briverix.PageKey;

/**
 * A page of the home screen's tabs: its key, whether it shows the home tab bar, and its
 * visibility to the user.
 */
public interface HomeTabPage {
    PageKey getPageKey();

    boolean shouldShowHomeTab();

    boolean isPageVisible();

    void setUserVisible(boolean userVisible);

    boolean handleVisibilityChange(boolean isUserVisible);

    void onPageHidden();

    boolean matchesTag(String tag);

    boolean isStatusBarTransparent();
}
