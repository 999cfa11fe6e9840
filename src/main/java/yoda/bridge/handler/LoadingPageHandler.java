package yoda.bridge.handler;

import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import org.json.JSONException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import bridge.BaseBridgeHandler;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import schedulers.AppSchedulers;

/**
 * Holds at most one page-state request at a time in subscription.
 */
public class LoadingPageHandler extends BaseBridgeHandler {
    public Disposable subscription;

    @Override
    public void handle(YodaBaseWebView webView, String nameSpace, String command, String params, String callbackId) throws YodaException, JSONException {
        Disposable current = this.subscription;
        // a call while a request is still running disposes that request
        if (current != null && !current.isDisposed()) {
            // The running request is cancelled, and this call starts a new one that replies
            // to its own callbackId.
            current.dispose();
        }
        // Completion clears subscription through ClearSubscriptionAction. An error goes only to
        // ErrorCallback and leaves the field as it is.
        this.subscription = Observable.create(new LoadingPageSupplier(webView)).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AppSchedulers.mainThread)
                .subscribe(new SuccessCallback(this, webView, nameSpace, command, callbackId), new ErrorCallback(this, webView, nameSpace, command, callbackId), new ClearSubscriptionAction(this));
    }
}
