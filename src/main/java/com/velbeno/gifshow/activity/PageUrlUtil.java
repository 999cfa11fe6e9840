package com.velbeno.gifshow.activity;

/**
 * Builds the referer of a request made from a page: the page's path and the id of the element
 * that made it, as "path#id".
 */
public final class PageUrlUtil {
    private PageUrlUtil() {
    }

    public static String build(String pagePath, int elementId) {
        return (pagePath == null ? "" : pagePath) + "#" + elementId;
    }
}
