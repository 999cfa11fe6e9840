// Stand-in for the share lib's cache of the panel's "last share" entries, which no registry
// serves: the aggregate entry taken out while several targets are picked, and the entries of the
// last share's targets, as the panel puts them.
package sharen;

import java.util.ArrayList;

import panel.ShareItem;

public final class ShareNItemCache {
    public static final ShareNItemCache INSTANCE = new ShareNItemCache();

    public static ShareItem aggregateItem;
    public static ArrayList<ShareItem> cachedShareNUserInfo = new ArrayList<>();

    private ShareNItemCache() {
    }
}
