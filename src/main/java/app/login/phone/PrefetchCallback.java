/*
 * Links the callback of OneKeyLogin.fetchToken to an Rx emitter, turning one result into a single
 * Boolean emission followed by completion.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

import loginmodel.LoginResult;

import logincallback.LoginCallback;

public final class PrefetchCallback<T> implements LoginCallback {

    public final ObservableEmitter<Boolean> emitter;

    public PrefetchCallback(ObservableEmitter<Boolean> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResult(boolean success, Object result, String message) {
        if (PatchProxy.applyVoidBooleanObjectObject(PrefetchCallback.class, "1", this, success, (LoginResult) result, message)) {
            return;
        }
        // Only the success flag is passed on; the result object and the message are dropped.
        emitter.onNext(success);
        emitter.onComplete();
    }
}
