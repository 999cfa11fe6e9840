package http;

import app.logging2.ErrorReporter;
import app.logging2.Logger2;

import retrofit2.Callback;

import kotlin.jvm.internal.Intrinsics;

import network.ApiEventListener;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import reflect.FieldReader;

import result.ResultCodeHolder;

import retrofit2.Response;

/**
 * Forwards every operation to rawCall. It adds an ApiEventListener lookup before each run and
 * reports the response's result code afterwards.
 */
public final class TrackingCall<T> implements retrofit2.Call<T> {
    public final retrofit2.Call<T> rawCall;
    public ApiEventListener listener;

    public TrackingCall(@NotNull retrofit2.Call<T> rawCall) {
        Intrinsics.checkParameterIsNotNull(rawCall, "rawCall");
        this.rawCall = rawCall;
        // Builds the underlying request right away.
        rawCall.request();
    }


    /**
     * Uses reflection to read field rawCall of the wrapped call, then that call's eventListener;
     * only an ApiEventListener is kept. Lookup errors are reported, not thrown. A listener found
     * by an earlier lookup stays in place when this one fails, and onAttach runs on every b0 or
     * execute call.
     */
    public final void attachListener() {
        try {
            Call call = (Call) FieldReader.readField((Object) this.rawCall, "rawCall");
            if (call != null) {
                EventListener eventListener = (EventListener) FieldReader.readField((Object) call, "eventListener");
                if (eventListener instanceof ApiEventListener) {
                    this.listener = (ApiEventListener) eventListener;
                }
            } else {
                Logger2 logger = ErrorReporter.delegate;
                if (logger != null) {
                    logger.warn("the realRawCall is null");
                }
            }
        } catch (Exception e) {
            ErrorReporter.INSTANCE.reportError(e);
        }
        ApiEventListener apiEventListener = this.listener;
        if (apiEventListener != null) {
            apiEventListener.onAttach();
        }
    }

    @Override
    public void enqueue(@NotNull final Callback<T> callback) {
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        attachListener();
        // The caller's callback runs before the result code is reported, and a failure reports no
        // code at all.
        this.rawCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NotNull retrofit2.Call<T> call, @NotNull Response<T> response) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(response, "response");
                callback.onResponse(call, response);
                TrackingCall.this.notifyResultCode(response);
            }

            @Override
            public void onFailure(@NotNull retrofit2.Call<T> call, @NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(call, "call");
                Intrinsics.checkParameterIsNotNull(e, "e");
                callback.onFailure(call, e);
            }
        });
    }

    @Override
    public void cancel() {
        this.rawCall.cancel();
    }

    @Override
    @NotNull
    public Response<T> execute() {
        Response<T> response;
        attachListener();
        try {
            response = this.rawCall.execute();
            Intrinsics.checkExpressionValueIsNotNull(response, "response");
            // The result code is reported only when a response is returned; a thrown error skips
            // it.
            notifyResultCode(response);
            return response;
        } catch (Throwable th) {
            // sneakyThrow never returns. The throw keyword only lets this compile, and the
            // original throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public boolean isCanceled() {
        return this.rawCall.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.rawCall.isExecuted();
    }

    @Override
    @NotNull
    public Request request() {
        Request request = this.rawCall.request();
        Intrinsics.checkExpressionValueIsNotNull(request, "rawCall.request()");
        return request;
    }

    @Override
    @NotNull
    public okio.Timeout timeout() {
        return this.rawCall.timeout();
    }

    @Override
    @NotNull
    public retrofit2.Call<T> clone() {
        // The clone gets its own wrapper, so tracking carries over. Its listener starts null and
        // is looked up again on first use.
        retrofit2.Call<T> clone = this.rawCall.clone();
        Intrinsics.checkExpressionValueIsNotNull(clone, "rawCall.clone()");
        return new TrackingCall<>(clone);
    }

    /**
     * Reports 0 when the response is null or its body is not a ResultCodeHolder.
     */
    public final void notifyResultCode(Response<T> response) {
        ApiEventListener apiEventListener = this.listener;
        if (apiEventListener != null && apiEventListener != null) {
            Object body;
            apiEventListener.onResultCode((response != null && (body = response.body()) instanceof ResultCodeHolder) ? ((ResultCodeHolder) body).resultCode : 0);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
