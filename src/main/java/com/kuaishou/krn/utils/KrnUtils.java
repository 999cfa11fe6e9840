package com.kuaishou.krn.utils;

import com.kuaishou.ax2c.PreLoader;
import com.kuaishou.ax2c.PreloadParam;

import app.context.AppContextHolder;

/**
 * KRN helpers used at launch: whether to preload the KRN container's layout, and the preload.
 */
public final class KrnUtils {

    private KrnUtils() {
    }

    /** Preloading is off: the layout is not preloaded. */
    public static boolean isPreloadEnabled() {
        return false;
    }

    /** Inflates one copy of the layout ahead of use. */
    public static void preloadLayout(int layoutId) {
        PreLoader.getInstance().preload(new PreloadParam.Builder(AppContextHolder.getContext()).addLayoutId(layoutId).build());
    }
}
