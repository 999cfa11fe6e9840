/*
 * Starts a background prefetch when the protocol becomes checked. A true value leads to one
 * prefetch run whose result goes to PrefetchResultConsumer together with the login page params; a
 * false value does nothing.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import schedulers.AppSchedulers;
import loginmodel.LoginPageParams;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class ProtocolVerifyConsumer<T> implements Consumer<Boolean> {
    public final PhoneLoginFetchPresenter presenter;

    public ProtocolVerifyConsumer(PhoneLoginFetchPresenter phoneLoginFetchPresenter) {
        this.presenter = phoneLoginFetchPresenter;
    }

    public final void accept(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, ProtocolVerifyConsumer.class, "1")) {
            if (bool.booleanValue()) {
                PhoneLoginFetchPresenter phoneLoginFetchPresenter = this.presenter;
                LoginPageParams loginPageParams = phoneLoginFetchPresenter.loginParams;
                // Three gates apply: loginParams must be set, the presenter's own patch check must
                // not intercept, and no dialog may already be showing.
                if (loginPageParams != null && !PatchProxy.applyVoidOneRefs(loginPageParams, phoneLoginFetchPresenter, PhoneLoginFetchPresenter.class, "6") && !phoneLoginFetchPresenter.dialogShowing) {
                    // If the prefetch emits nothing within 10 seconds, the stream switches to a
                    // single FALSE, so the result consumer sees false instead of waiting; errors
                    // go to PrefetchErrorConsumer.
                    phoneLoginFetchPresenter.autoDispose(Observable.create(PrefetchObservable.INSTANCE).timeout(10L, TimeUnit.SECONDS, Observable.just(Boolean.FALSE)).subscribeOn(AppSchedulers.BACKGROUND).observeOn(AppSchedulers.MAIN).subscribe(new PrefetchResultConsumer(phoneLoginFetchPresenter, loginPageParams), new PrefetchErrorConsumer(phoneLoginFetchPresenter)));
                }
            }
        }
    }
}
