package foldscreen;

import android.content.Context;

import device.DeviceUtils;
import env.AppEnv;

/** Whether the device folds, and whether it is folded now. */
public final class FoldScreenUtils {
    private FoldScreenUtils() {
    }

    public static boolean isFoldScreen() {
        Context context = AppEnv.getAppContext();
        return context != null && DeviceUtils.isFoldable(context);
    }

    /** A foldable is folded when its screen is phone-sized (under 600dp on its shorter side). */
    public static boolean isFolded() {
        Context context = AppEnv.getAppContext();
        return context != null && isFoldScreen()
                && context.getResources().getConfiguration().smallestScreenWidthDp < 600;
    }
}
