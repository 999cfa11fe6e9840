package app.loginpopup;

import android.content.res.Configuration;

import app.context.AppContextHolder;

import config.WebUrlConfig;

/**
 * Where the login pages load their pictures from: the login icon and the animations (type 2 is the
 * loading animation of the confirm buttons), each in a dark-mode variant. The app's night mode is
 * read on each call. A test build's debug web host (config.WebUrlConfig), when set, serves them.
 */
public class CheckStatHelper {

    public String getIconUri() {
        return host("images.example") + (isDarkMode() ? "/net_icon/login_icon_dark.webp"
                : "/net_icon/login_icon.webp");
    }

    public String getAnimationUrl(int type) {
        return host("cdn.example") + "/net_icon/login_animation_" + type + (isDarkMode() ? "_dark" : "")
                + ".json";
    }

    private static String host(String defaultHost) {
        String host = WebUrlConfig.getHost();
        return "https://" + (host.isEmpty() ? defaultHost : host);
    }

    private static boolean isDarkMode() {
        int uiMode = AppContextHolder.getContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
