/*
 * Copies each Boolean it receives into the fetch presenter's passwordLogin flag, unless the patch
 * check intercepts the call.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class CheckedStateConsumer<T> implements Consumer<Boolean> {
    public final PhoneLoginFetchPresenter presenter;

    public CheckedStateConsumer(PhoneLoginFetchPresenter phoneLoginFetchPresenter) {
        this.presenter = phoneLoginFetchPresenter;
    }

    public final void accept(Boolean bool) {
        if (!PatchProxy.applyVoidOneRefs(bool, this, CheckedStateConsumer.class, "1")) {
            // A null value is stored as false instead of throwing on unboxing.
            this.presenter.passwordLogin = bool != null ? bool.booleanValue() : false;
        }
    }
}
