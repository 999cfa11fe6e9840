/*
 * Opens the one-key login dialog at the step number each event carries, but only once the fetch
 * presenter has its login page params.
 */
package app.login.phone;

import com.kwai.robust.PatchProxy;

import loginmodel.LoginPageParams;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class StepChangeConsumer<T> implements Consumer<Integer> {
    public final PhoneLoginFetchPresenter presenter;

    public StepChangeConsumer(PhoneLoginFetchPresenter phoneLoginFetchPresenter) {
        this.presenter = phoneLoginFetchPresenter;
    }

    public final void accept(Integer num) {
        if (!PatchProxy.applyVoidOneRefs(num, this, StepChangeConsumer.class, "1")) {
            PhoneLoginFetchPresenter phoneLoginFetchPresenter = this.presenter;
            LoginPageParams loginPageParams = phoneLoginFetchPresenter.loginParams;
            if (loginPageParams != null) {
                // A null step throws here rather than reaching showOneKeyDialog; events that
                // arrive before loginParams is set are dropped, not queued.
                Intrinsics.checkNotNull(num);
                phoneLoginFetchPresenter.showOneKeyDialog(loginPageParams, num);
            }
        }
    }
}
