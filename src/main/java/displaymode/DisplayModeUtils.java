package displaymode;

import android.app.Activity;
import android.content.res.Configuration;

/** The display mode an activity is in. */
public final class DisplayModeUtils {
    private DisplayModeUtils() {
    }

    /** Freeform: a window of its own size among others (multi-window, but not split or picture-in-picture). */
    public static boolean isFreeformMode(Activity activity) {
        if (activity == null || !activity.isInMultiWindowMode() || activity.isInPictureInPictureMode()) {
            return false;
        }
        Configuration configuration = activity.getResources().getConfiguration();
        return configuration.toString().contains("mWindowingMode=freeform");
    }
}
