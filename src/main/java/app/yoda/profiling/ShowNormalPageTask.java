package app.yoda.profiling;

import com.kwai.yoda.bridge.YodaBaseWebView;

import pagemanager.ManagerProvider;
import pagemanager.PageStateManager;

import kotlin.jvm.internal.Intrinsics;

public final class ShowNormalPageTask implements Runnable {
    public final YodaBaseWebView webView;

    public ShowNormalPageTask(YodaBaseWebView yodaBaseWebView) {
        this.webView = yodaBaseWebView;
    }

    @Override
    public final void run() {
        PageStateManager pageStateManager;
        YodaBaseWebView yodaBaseWebView = this.webView;
        Intrinsics.checkParameterIsNotNull(yodaBaseWebView, "$this$showNormalPage");
        ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
        if (managerProvider != null && (pageStateManager = managerProvider.getPageStateManager()) != null) {
            pageStateManager.showNormalPage();
        }
    }
}
