// Stand-in for the share lib's store of the last share to several people, which no registry
// serves: it keeps it in the share prefs.
package sharen;

import prefs.SharePrefs;

public final class ShareNCacheUtil {
    private ShareNCacheUtil() {
    }

    public static void clearLastShareNUsers() {
        SharePrefs.clearLastShareNUsers();
    }
}
