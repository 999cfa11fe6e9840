package homestream;

import homepage.HomePageKeys;
import hometab.HomeTabPage;

/**
 * Whether a tag names a home page: the name of its page key.
 */
public final class HomeTagMatcher {
    private HomeTagMatcher() {
    }

    public static boolean matches(HomeTabPage page, String tag) {
        return tag != null && tag.equals(HomePageKeys.getPageName(page.getPageKey()));
    }
}
