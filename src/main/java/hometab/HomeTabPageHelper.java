package hometab;

import androidx.fragment.app.Fragment;

import homepage.HomePageFlags;
import pageflag.PageFlagUtils;

/**
 * Whether a home page shows the home tab bar: unless its flags say NO_HOME_TAB.
 */
public final class HomeTabPageHelper {
    private HomeTabPageHelper() {
    }

    public static boolean shouldShowHomeTab(Fragment page) {
        return !PageFlagUtils.hasFlag(page, HomePageFlags.NO_HOME_TAB);
    }
}
