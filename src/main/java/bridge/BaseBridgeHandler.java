package bridge;

import com.kwai.yoda.bridge.YodaBaseWebView;

import com.kwai.yoda.bridge.YodaException;

import app.utils.GsonUtil2;
import app.yoda.function.FunctionResult;
import errors.ErrorCodeResolver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import jsbridge.BridgeFunction;
import jsbridge.BridgeResult;

/**
 * A Yoda bridge command that answers the page with a plain success (result 1) or with an error
 * code and message.
 */
public abstract class BaseBridgeHandler extends BridgeFunction {

    public void sendSuccess(YodaBaseWebView webView, String nameSpace, String command, String callbackId) {
        sendResult(webView, FunctionResult.Companion.success(), nameSpace, command, null, callbackId);
    }

    public void sendError(YodaBaseWebView webView, String nameSpace, String command, int code, String message,
            String callbackId) {
        BridgeResult result = new BridgeResult();
        result.mResult = code;
        sendResult(webView, result, nameSpace, command, message, callbackId);
    }

    /**
     * The page's params read as type and handed to the consumer on the main thread; params that
     * are not an object of that type fail with 125007.
     */
    public <T> Observable<T> parseParams(YodaBaseWebView webView, String params, Class<T> type, Consumer<T> consumer) {
        return Observable.fromCallable(() -> {
            T value = null;
            try {
                value = GsonUtil2.fromJson(params, type);
            } catch (Exception e) {
                // unparsable params are rejected below
            }
            if (value == null) {
                throw new YodaException(125007, "The Input is invalid: root params should be object.");
            }
            return value;
        }).subscribeOn(AndroidSchedulers.mainThread()).doOnNext(consumer);
    }

    /** Runs the work and answers the page: success once it ends, else its error's code and message. */
    public void sendAsync(YodaBaseWebView webView, String nameSpace, String command, String callbackId,
            Observable<?> work) {
        work.ignoreElements().subscribe(() -> sendSuccess(webView, nameSpace, command, callbackId),
                error -> sendError(webView, nameSpace, command, ErrorCodeResolver.resolve(error), error.getMessage(),
                        callbackId));
    }
}
