package manager;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * The status of a web view's page: normal, or the error code it was put in. A page in error is
 * hidden under its host's status page (statusPage, set by the page's fragment).
 */
public class PageStatusManager {
    private final YodaBaseWebView webView;
    private volatile int errorCode;
    /** Shows the host's status page over the hidden page; null where no host set one. */
    public Runnable statusPage;

    public PageStatusManager(YodaBaseWebView webView) {
        this.webView = webView;
    }

    public void showError(int errorCode) {
        this.errorCode = errorCode;
        webView.setVisibility(View.INVISIBLE);
        if (statusPage != null) {
            statusPage.run();
        }
    }

    /** Back to the normal page: the error code is cleared and the page shown. */
    public void showNormalPage() {
        this.errorCode = 0;
        webView.setVisibility(View.VISIBLE);
    }

    /** The page's state: 0 normal, else the error code it was put in. */
    public Integer getState() {
        return errorCode;
    }
}
