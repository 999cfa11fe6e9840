/*
 * Acts on the prefetch outcome: success opens the one-key dialog through showOneKeyDialog, and
 * failure tells listeners the dialog was not shown.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import app.account.AccountSystem;

import loginmodel.LoginPageParams;

import io.reactivex.subjects.Subject;

import io.reactivex.functions.Consumer;

public final class PrefetchResultConsumer<T> implements Consumer {

    public final LoginPageParams loginParams;

    public final PhoneLoginFetchPresenter presenter;

    public PrefetchResultConsumer(PhoneLoginFetchPresenter presenter, LoginPageParams loginParams) {
        this.presenter = presenter;
        this.loginParams = loginParams;
    }

    @Override
    public void accept(Object booleanResult) {
        if (PatchProxy.applyVoidBoolean(PrefetchResultConsumer.class, "1", this, (Boolean)booleanResult)) {
            return;
        }
        if ((Boolean)booleanResult) {
            // Passes 2 as the type, which makes showOneKeyDialog skip the dialog and emit true
            // instead when the phone field already has text.
            presenter.showOneKeyDialog(loginParams, 2);
            AccountSystem.getInstance().logInfo("PhoneLoginFetchPresenter", "initPrefetch get result success");
        } else {
            // On failure the params go unused; only a false signal and a log line are produced.
            Subject hasShownSubject = presenter.getHasShownOneKeyDialogSubject();
            if (hasShownSubject != null) {
                hasShownSubject.onNext(false);
            }
            AccountSystem.getInstance().logInfo("PhoneLoginFetchPresenter", "initPrefetch get result fail");
        }
    }
}
