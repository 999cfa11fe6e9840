/*
 * Handles a failed token prefetch for PhoneLoginFetchPresenter: it reports that the one-key dialog
 * was not shown and logs the error.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import app.account.AccountSystem;

import io.reactivex.subjects.Subject;

import io.reactivex.functions.Consumer;

public final class PrefetchErrorConsumer<T> implements Consumer {

    public final PhoneLoginFetchPresenter presenter;

    public PrefetchErrorConsumer(PhoneLoginFetchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object errorThrowable) {
        if (PatchProxy.applyVoidOneRefs((Throwable)errorThrowable, this, PrefetchErrorConsumer.class, "1")) {
            return;
        }

        // This is the same false signal that PrefetchResultConsumer sends for an unsuccessful
        // result, so listeners see one outcome either way.
        Subject hasShownSubject = presenter.getHasShownOneKeyDialogSubject();
        if (hasShownSubject != null) {
            hasShownSubject.onNext(false);
        }
        // The value is cast to Throwable, so this consumer expects only error values.
        AccountSystem.getInstance().logError("PhoneLoginFetchPresenter", "initPrefetch", (Throwable)errorThrowable);
    }
}
