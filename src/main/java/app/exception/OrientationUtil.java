/*
 * Reports whether the current activity should be treated as landscape.
 */
package app.exception;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.kwai.framework.activitycontext.ActivityContext;

import app.context.AppContextHolder;

public class OrientationUtil {
    public static boolean isLandscape() {
        boolean landscape = false;
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        // In multi-window mode the window's own proportions decide. Otherwise the app
        // configuration decides.
        if (MultiWindowUtils.isInMultiWindow(activity)) {
            return MultiWindowUtils.isSmallScreen(activity);
        }
        // Uses the application's resources, not the activity's. A null resources or configuration
        // object gives false.
        Resources resources = AppContextHolder.getAppContext().getResources();
        if (resources != null && resources.getConfiguration() != null) {
            landscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        }
        return landscape;
    }
}
