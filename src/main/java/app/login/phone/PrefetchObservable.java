/*
 * Starts a token prefetch for each subscriber: OperatorLogin.fetchToken runs with the application
 * context, and PrefetchCallback turns its answer into one Boolean item.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import login4.OperatorLogin;

import app.context.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableEmitter;

public final class PrefetchObservable<T> implements io.reactivex.ObservableOnSubscribe {

    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final PrefetchObservable INSTANCE = new PrefetchObservable<>();

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, PrefetchObservable.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        OperatorLogin.fetchToken(AppContextHolder.getContext(), new PrefetchCallback<>(emitter), 1);
    }
}
