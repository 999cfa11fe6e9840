// Stands in for the kernel entry of the web-view SDK (com.kuaishou.webkit), which no registry
// serves. The SDK's own browser kernel is not part of this build: web views run on the system
// web view, so the kernel is never loaded and the version is the system web view's.
package com.kuaishou.webkit.extension;

import android.content.pm.PackageInfo;

public final class KwSdk {

    private KwSdk() {
    }

    /** Whether web views run on the SDK's own kernel: they run on the system web view. */
    public static boolean useKsWebView() {
        return false;
    }

    public static boolean isCoreLoaded() {
        return false;
    }

    /** The version of the web view in use, the system web view's; null when it is unknown. */
    public static String getVersionName() {
        PackageInfo info = android.webkit.WebView.getCurrentWebViewPackage();
        return info == null ? null : info.versionName;
    }

    /**
     * Has the kernel compile the script at jsPath and write its code cache to cachePath. The
     * system web view makes none: false.
     */
    public static boolean generateCodeCache(String jsPath, String cachePath) {
        return false;
    }
}
