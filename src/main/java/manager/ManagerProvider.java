/*
 * Builds one of each manager for a single web view at construction and hands them out by getter,
 * returning the same instances on every call.
 */
package manager;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * The managers of one web view's page.
 */
public class ManagerProvider {
    private final PageStatusManager pageStatusManager;
    private final PageManager pageManager;
    private final TitleBarManager titleBarManager;
    /**
     * The only manager created without the web view.
     */
    private final RequestManager requestManager = new RequestManager();

    public ManagerProvider(YodaBaseWebView webView) {
        this.pageStatusManager = new PageStatusManager(webView);
        this.pageManager = new PageManager(webView);
        this.titleBarManager = new TitleBarManager(webView);
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    public TitleBarManager getTitleBarManager() {
        return titleBarManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public PageStatusManager getPageStatusManager() {
        return pageStatusManager;
    }
}
