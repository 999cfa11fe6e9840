package lottie;

import rnbase.BaseReactPackage;

/**
 * The KRN pages' Lottie package and its switches (how many bundled images its cache keeps, network
 * pictures, auto play, load events, soft rendering), set from the switch config before it is
 * registered. Its animation view is not in this app, so it gives no modules or views.
 */
public class LottiePackage extends BaseReactPackage {

    static int cachedBundleImageMaxCount;
    static boolean useNetPic;
    static boolean fixReactContextLeak;
    static boolean canSetNativeAutoPlay;
    static boolean jsonLoadListenerEnabled;
    static boolean reportLoadEvent;
    static SoftRenderMode softRenderMode;

    public static void setCachedBundleImageMaxCount(int count) {
        cachedBundleImageMaxCount = count;
    }

    public static void setUseNetPic(boolean use) {
        useNetPic = use;
    }

    public static void setFixReactContextLeak(boolean fix) {
        fixReactContextLeak = fix;
    }

    public static void setCanSetNativeAutoPlay(boolean can) {
        canSetNativeAutoPlay = can;
    }

    public static void setJsonLoadListenerEnabled(boolean enabled) {
        jsonLoadListenerEnabled = enabled;
    }

    public static void setReportLoadEvent(boolean report) {
        reportLoadEvent = report;
    }

    public static void setSoftRenderMode(SoftRenderMode mode) {
        softRenderMode = mode;
    }
}
