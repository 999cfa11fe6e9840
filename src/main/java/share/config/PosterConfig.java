package share.config;

import android.content.Context;

import app.context.AppContextHolder;

/**
 * Settings the share posters are drawn with: the context their sizes are resolved against (the
 * application's).
 */
public final class PosterConfig {
    public static final PosterConfig INSTANCE = new PosterConfig();

    private PosterConfig() {
    }

    public Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
