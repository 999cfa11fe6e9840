package screen;

import android.content.res.Configuration;

import resource.ResourceUtils;

/**
 * Large-screen adaptation: on for devices with a large screen (tablets, unfolded foldables); a
 * screen is wide at 600dp and more across.
 */
public final class ScreenAdaptation {
    private static final int WIDE_SCREEN_DP = 600;

    private ScreenAdaptation() {
    }

    public static boolean isEnabled() {
        Configuration configuration = ResourceUtils.getContext().getResources().getConfiguration();
        return (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isWideScreen() {
        return ResourceUtils.getContext().getResources().getConfiguration().screenWidthDp >= WIDE_SCREEN_DP;
    }
}
