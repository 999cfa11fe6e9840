package tg0;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.context.AppContextHolder;

/** Colours of the app's theme as the system bars show them. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** Dark status-bar text, on the light theme; light text when the app runs in night mode. */
    public static boolean isStatusBarTextDark() {
        Context context = AppContextHolder.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        int night = resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night != Configuration.UI_MODE_NIGHT_YES;
    }
}
