package app.loginpopup;

import android.content.res.Configuration;

import app.context.AppContextHolder;

/**
 * Where the login pages load their pictures from: the login icon and the animations (type 2 is the
 * loading animation of the confirm buttons), each in a dark-mode variant. The app's night mode is
 * read on each call.
 */
public class CheckStatHelper {

    public String getIconUri() {
        return isDarkMode() ? "https://images.example/net_icon/login_icon_dark.webp"
                : "https://images.example/net_icon/login_icon.webp";
    }

    public String getAnimationUrl(int type) {
        return "https://cdn.example/net_icon/login_animation_" + type + (isDarkMode() ? "_dark" : "")
                + ".json";
    }

    private static boolean isDarkMode() {
        int uiMode = AppContextHolder.getContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
