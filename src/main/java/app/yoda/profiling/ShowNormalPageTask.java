/*
 * Runnable that switches a web view back to its normal page by calling showNormalPage on the
 * view's PageStatusManager.
 */
package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import manager.ManagerProvider;
import manager.PageStatusManager;

import kotlin.jvm.internal.Intrinsics;

public final class ShowNormalPageTask implements Runnable {
    public final YodaBaseWebView webView;

    public ShowNormalPageTask(YodaBaseWebView yodaBaseWebView) {
        this.webView = yodaBaseWebView;
    }

    @Override
    public final void run() {
        PageStatusManager pageStateManager;
        YodaBaseWebView yodaBaseWebView = this.webView;
        // A null webView throws here, before any manager lookup.
        Intrinsics.checkParameterIsNotNull(yodaBaseWebView, "$this$showNormalPage");
        ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
        // If the view has no manager provider or no page status manager, the task does nothing
        // instead of throwing.
        if (managerProvider != null && (pageStateManager = managerProvider.getPageStatusManager()) != null) {
            pageStateManager.showNormalPage();
        }
    }
}
