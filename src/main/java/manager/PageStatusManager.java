package manager;

import android.view.View;

import com.kwai.yoda.bridge.YodaBaseWebView;

/**
 * The status of a web view's page: normal, or the error code it was put in. A page in error is
 * hidden.
 */
public class PageStatusManager {
    private final YodaBaseWebView webView;
    private volatile int errorCode;

    public PageStatusManager(YodaBaseWebView webView) {
        this.webView = webView;
    }

    public void showError(int errorCode) {
        this.errorCode = errorCode;
        webView.setVisibility(View.INVISIBLE);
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
