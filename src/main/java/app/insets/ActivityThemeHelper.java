/*
 * Sets a fixed theme on an activity and then styles its status bar to suit the current day or
 * night mode. StatusBarUtils gets the night-mode test as its last argument. This means the status
 * bar follows the configuration that is active when applyTheme runs.
 */
package app.insets;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.Window;

import app.exception.MultiWindowUtils;
import statusbar.StatusBarUtils;

import com.kwai.robust.PatchProxy;

public class ActivityThemeHelper {
    public static void applyTheme(Activity activity, Window window) {
        // When PatchProxy reports that it handled the call, none of the theme or status bar work
        // below runs.
        if (PatchProxy.applyVoidTwoRefs(activity, window, null, ActivityThemeHelper.class, "1")) {
            return;
        }
        activity.setTheme(2131886386);
        MultiWindowUtils.isInMultiWindow(activity);
        // Dark status bar text on the light theme, light text in night mode.
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        StatusBarUtils.setStatusBar(activity, 0, nightMode != Configuration.UI_MODE_NIGHT_YES);
    }
}
