package homepage;

import briverix.PageKey;

/**
 * The name and url path of a home page's key; a page without a key has neither.
 */
public final class HomePageKeys {
    private HomePageKeys() {
    }

    public static String getPageName(PageKey key) {
        return key == null ? "" : key.name;
    }

    public static String getUrlPath(PageKey key) {
        return key == null ? "" : key.path;
    }
}
