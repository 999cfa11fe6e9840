/*
 * Bridge command that asks the page manager for a target and returns it to the page. handle parses
 * params into QueryParams, throwing YodaException 125007 when that fails or yields null. It then
 * builds an Observable from TargetSource that subscribes on the Android main thread and delivers
 * on AppSchedulers.mainThread. TargetSource hands the query to PageManager.queryTarget with a
 * ValueCallbackAdapter that forwards the single answer and completes. The success consumer wraps
 * the target in a TargetResult, and the error consumer sends a code from ErrorCodeResolver
 * together with the stack trace.
 */
package yoda.bridge.handler;

import android.annotation.SuppressLint;
import android.util.Log;

import com.kuaishou.webkit.ValueCallback;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.bridge.YodaException;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.utils.GsonUtil2;
import bridge.BaseBridgeHandler;
import jsbridge.BridgeResult;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import errors.ErrorCodeResolver;
import app.model5.QueryParams;
import model.TargetModel;
import schedulers.AppSchedulers;
import manager.ManagerProvider;
import manager.PageManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import com.google.gson.annotations.SerializedName;

public final class QueryTargetHandler extends BaseBridgeHandler {
    /**
     * CheckResult is suppressed because the Disposable from subscribe is dropped: nothing here can
     * cancel a running query, and each call starts its own.
     */
    @Override
    @SuppressLint("CheckResult")
    public void handle(@Nullable final YodaBaseWebView view, @NotNull final String nameSpace, @NotNull final String command,
            @NotNull String params, @NotNull final String callbackId) throws YodaException, JSONException {
        QueryParams queryParams = null;
        try {
            queryParams = GsonUtil2.fromJson(params, QueryParams.class);
        } catch (Exception e) {
            // unparsable params are rejected below
        }
        if (queryParams == null) {
            throw new YodaException(125007, "The Input is invalid: root params should be object.");
        }
        Observable.create(new TargetSource(view, queryParams)).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AppSchedulers.mainThread)
                .subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                TargetModel targetModel = (TargetModel) o;
                TargetResult result = new TargetResult();
                // Every answer reaching this consumer gets result code 1, whatever target it
                // carries.
                result.mResult = 1;
                String target;
                // A null model or a null target is sent as an empty string, so the page always
                // receives a string.
                if (targetModel == null || (target = targetModel.mTarget) == null) {
                    target = "";
                }
                result.setMTarget(target);
                QueryTargetHandler.this.sendResult(view, result, nameSpace, command, null, callbackId);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) {
                Throwable error = (Throwable) o;
                // The message sent is the full stack trace from Log.getStackTraceString, not just
                // getMessage.
                QueryTargetHandler.this.sendError(view, nameSpace, command, ErrorCodeResolver.resolve(error), Log.getStackTraceString(error), callbackId);
            }
        });
    }

    /**
     * Reply payload in which mResult comes from BridgeResult and mTarget is written under
     * "target", starting as an empty string.
     */
    public static final class TargetResult extends BridgeResult {
        @SerializedName("target")
        @NotNull
        public String mTarget = "";

        @NotNull
        public final String getMTarget() {
            return this.mTarget;
        }

        public final void setMTarget(@NotNull String mTarget) {
            this.mTarget = mTarget;
        }
    }

    public static final class TargetSource implements ObservableOnSubscribe<TargetModel> {
        public final YodaBaseWebView webView;
        public final QueryParams params;

        public TargetSource(YodaBaseWebView webView, QueryParams params) {
            this.webView = webView;
            this.params = params;
        }

        /**
         * Needs the web view, its manager provider and its page manager. If any of them is
         * missing, the stream fails with IllegalStateException, which reaches the error consumer.
         */
        @Override
        public final void subscribe(@NotNull ObservableEmitter<TargetModel> emitter) {
            YodaBaseWebView yodaBaseWebView = this.webView;
            if (yodaBaseWebView != null) {
                QueryParams queryParams = this.params;
                ValueCallbackAdapter callback = new ValueCallbackAdapter<>(emitter);
                ManagerProvider managerProvider = yodaBaseWebView.getManagerProvider();
                if (managerProvider != null) {
                    PageManager pageManager = managerProvider.getPageManager();
                    if (pageManager != null) {
                        pageManager.queryTarget(queryParams, callback);
                        // Returns without completing, because the emitter completes only when the
                        // page manager calls back.
                        return;
                    }
                }
            }
            emitter.onError(new IllegalStateException("page manager is unavailable"));
        }

        public static final class ValueCallbackAdapter<T> implements ValueCallback {
            public final ObservableEmitter emitter;

            public ValueCallbackAdapter(ObservableEmitter emitter) {
                this.emitter = emitter;
            }

            @Override
            public void onReceiveValue(Object value) {
                TargetModel targetModel = (TargetModel) value;
                // The first value is emitted and the stream completes. An RxJava 2 emitter turns a
                // null value into a NullPointerException error, and values that arrive after
                // completion are dropped.
                this.emitter.onNext(targetModel);
                this.emitter.onComplete();
            }
        }
    }
}
