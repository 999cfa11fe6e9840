package app.login.phone;

import com.kwai.robust.PatchProxy;

import loginmodel.LoginPageParams;
import ph2.g_2;
import zi2.l0_2;

/**
 * Forwards each step value to the presenter's one-key dialog.
 */
public final class StepChangeConsumer<T> implements g_2<Integer> {
    public final PhoneLoginFetchPresenter presenter;

    public StepChangeConsumer(PhoneLoginFetchPresenter phoneLoginFetchPresenter) {
        this.presenter = phoneLoginFetchPresenter;
    }

    public final void accept(Integer num) {
        if (!PatchProxy.applyVoidOneRefs(num, this, StepChangeConsumer.class, "1")) {
            PhoneLoginFetchPresenter phoneLoginFetchPresenter = this.presenter;
            LoginPageParams loginPageParams = phoneLoginFetchPresenter.loginParams;
            // Without login page params there is no dialog to show, so the step is dropped.
            if (loginPageParams != null) {
                l0_2.m(num);
                phoneLoginFetchPresenter.showOneKeyDialog(loginPageParams, num);
            }
        }
    }
}
