package app.yoda.profiling;

import android.net.Uri;

import com.kwai.yoda.bridge.YodaBaseWebView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

import jsbridge.ApiInfo;
import jsbridge.SecurityGuard;

/**
 * The security guard of a Yoda web view's JS bridge. Its namespace is the host of the page the web
 * view shows; a page on a trusted host (isEnabled) may call every API, any other page only the
 * built-in ones.
 */
public abstract class YodaSecurityGuard implements SecurityGuard {
    protected final WeakReference<YodaBaseWebView> webViewRef;

    public YodaSecurityGuard(WeakReference<YodaBaseWebView> webViewRef) {
        this.webViewRef = webViewRef;
    }

    /** The host of the web view's page; null without a web view or a url. */
    public String getNamespace() {
        YodaBaseWebView webView = webViewRef.get();
        String url = webView != null ? webView.getUrl() : null;
        return url != null ? Uri.parse(url).getHost() : null;
    }

    public abstract Set<ApiInfo> getBuiltInApis();

    public abstract List<String> getTrustedHosts();

    public abstract boolean isEnabled();

    @Override
    public boolean isApiAllowed(String namespace, String command) {
        return isEnabled() || getBuiltInApis().contains(new ApiInfo(namespace, command));
    }
}
