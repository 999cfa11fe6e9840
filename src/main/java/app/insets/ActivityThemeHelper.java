package app.insets;

import android.app.Activity;
import android.view.Window;

import app.exception.MultiWindowUtils;
import statusbar.StatusBarUtils;
import app.theme.ThemeUtils;

import com.kwai.robust.PatchProxy;

public class ActivityThemeHelper {
    /**
     * Sets a fixed theme on the activity, then styles its status bar for the current theme mode.
     */
    public static void applyTheme(Activity activity, Window window) {
        if (PatchProxy.applyVoidTwoRefs(activity, window, null, ActivityThemeHelper.class, "1")) {
            return;
        }
        activity.setTheme(2131886386);
        MultiWindowUtils.isInMultiWindow(activity);
        StatusBarUtils.applyStatusBar(activity, 0, ThemeUtils.currentThemeMode());
    }
}
