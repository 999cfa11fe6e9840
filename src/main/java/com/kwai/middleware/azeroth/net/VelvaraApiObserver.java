package com.kwai.middleware.azeroth.net;

import com.kwai.middleware.azeroth.net.response.AzerothApiError;

import io.reactivex.observers.DisposableObserver;

import response.Response2;

/**
 * Observes one middleware API call: a response with result 1 goes to onApiSuccess with its body,
 * any other result or a failed call to onApiFail.
 */
public abstract class VelvaraApiObserver<T> extends DisposableObserver<Response2<T>> {

    public abstract void onApiSuccess(T result);

    public abstract void onApiFail(AzerothApiError e);

    @Override
    public void onNext(Response2<T> response) {
        if (response.result == 1) {
            onApiSuccess(response.body);
        } else {
            onApiFail(new AzerothApiError(response.result, response.errorMessage));
        }
    }

    @Override
    public void onError(Throwable e) {
        onApiFail(e instanceof AzerothApiError ? (AzerothApiError) e : new AzerothApiError(-1, String.valueOf(e.getMessage())));
    }

    @Override
    public void onComplete() {
    }
}
