package manager;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * The managers of one web view's page.
 */
public class ManagerProvider {
    private final PageStatusManager pageStatusManager;

    public ManagerProvider(YodaBaseWebView webView) {
        this.pageStatusManager = new PageStatusManager(webView);
    }

    public PageStatusManager getPageStatusManager() {
        return pageStatusManager;
    }
}
