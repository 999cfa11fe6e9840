package com.kwai.kds.image;

/**
 * The manager of the KwaiImage views and its switch: whether a removed source stops the view's
 * pending load.
 */
public final class ReactImageManager {

    private static boolean enableRemoveSourceIntercept;

    private ReactImageManager() {
    }

    public static void setEnableRemoveSourceIntercept(boolean enable) {
        enableRemoveSourceIntercept = enable;
    }

    public static boolean isEnableRemoveSourceIntercept() {
        return enableRemoveSourceIntercept;
    }
}
