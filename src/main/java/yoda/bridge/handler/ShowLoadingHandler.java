/*
 * Bridge command for a loading indicator. handle builds a HideLoadingConsumer for the web view and
 * passes it, with this handler and the raw params, to ShowLoadingSource. The resulting Observable,
 * subscribed on the Android main thread and observed on AppSchedulers.mainThread, goes to
 * sendAsync. Whether and when the consumer runs is left to ShowLoadingSource.
 */
package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import bridge.BaseBridgeHandler;
import bridge.ShowLoadingSource;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import schedulers.AppSchedulers;
import manager.ManagerProvider;
import manager.PageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

public final class ShowLoadingHandler extends BaseBridgeHandler {
    @Override
    public void handle(@Nullable YodaBaseWebView webView, @NotNull String nameSpace, @NotNull String command,
            @NotNull String params, @NotNull String callbackId) throws YodaException, JSONException {
        HideLoadingConsumer hideLoadingConsumer = new HideLoadingConsumer<>(webView);
        sendAsync(webView, nameSpace, command, callbackId,
                Observable.create(new ShowLoadingSource(this, params, hideLoadingConsumer)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AppSchedulers.mainThread));
    }

    public static final class HideLoadingConsumer<T> implements Consumer {
        public final YodaBaseWebView webView;

        public HideLoadingConsumer(YodaBaseWebView webView) {
            this.webView = webView;
        }

        /**
         * Ignores the value it receives and hides the loading view through the page manager. A
         * null web view, manager provider or page manager makes it a no-op.
         */
        @Override
        public void accept(Object value) {
            YodaBaseWebView yodaBaseWebView = this.webView;
            if (yodaBaseWebView != null) {
                ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
                if (managerProvider != null) {
                    PageManager pageManager = managerProvider.getPageManager();
                    if (pageManager != null) {
                        pageManager.hideLoading();
                    }
                }
            }
        }
    }
}
