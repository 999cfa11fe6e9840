package theme;

import android.content.Context;
import android.content.res.Configuration;

import app.context.AppContextHolder;

/** The app's current theme: dark when the app runs in night mode. */
public final class ThemeHelper {
    private ThemeHelper() {
    }

    public static boolean isDark() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return false;
        }
        int nightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
