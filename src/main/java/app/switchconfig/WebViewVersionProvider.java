package app.switchconfig;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import org.jetbrains.annotations.Nullable;

/**
 * The version of the system web view package the app's pages run in.
 */
public final class WebViewVersionProvider {
    public static final WebViewVersionProvider INSTANCE = new WebViewVersionProvider();

    /** Null when the web view package is unknown. */
    @Nullable
    public String getVersion() {
        try {
            PackageInfo info = WebView.getCurrentWebViewPackage();
            return info != null ? info.versionName : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
