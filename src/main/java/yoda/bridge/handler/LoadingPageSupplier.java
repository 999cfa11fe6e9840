/*
 * Source for LoadingPageHandler that emits the page status manager's current state once and then
 * completes. If the web view has no manager provider or no page status manager, it emits null,
 * which an RxJava 2 emitter turns into a NullPointerException error, so the request ends in
 * ErrorCallback rather than SuccessCallback.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;
import manager.ManagerProvider;
import manager.PageStatusManager;

public final class LoadingPageSupplier implements ObservableOnSubscribe {
    public final YodaBaseWebView webView;

    public LoadingPageSupplier(YodaBaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        YodaBaseWebView yodaBaseWebView = this.webView;
        ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
        PageStatusManager pageManager;
        Integer state;
        if (managerProvider != null && (pageManager = managerProvider.getPageStatusManager()) != null) {
            state = pageManager.getState();
        } else {
            state = null;
        }
        emitter.onNext(state);
        emitter.onComplete();
    }
}
