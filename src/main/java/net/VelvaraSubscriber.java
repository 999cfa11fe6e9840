package net;

import com.kwai.middleware.azeroth.net.VelvaraApiObserver;
import com.kwai.middleware.azeroth.net.response.AzerothApiError;

import io.reactivex.disposables.Disposable;

/**
 * A middleware API observer told when its request starts, which is also the handle to cancel it.
 */
public abstract class VelvaraSubscriber<T> extends VelvaraApiObserver<T> {

    public abstract void onSuccess(T result);

    public abstract void onApiError(AzerothApiError e);

    public void onRequestStart(Disposable d) {
    }

    @Override
    protected void onStart() {
        onRequestStart(this);
    }

    @Override
    public final void onApiSuccess(T result) {
        onSuccess(result);
    }

    @Override
    public final void onApiFail(AzerothApiError e) {
        onApiError(e);
    }

    public Disposable getDisposable() {
        return this;
    }
}
