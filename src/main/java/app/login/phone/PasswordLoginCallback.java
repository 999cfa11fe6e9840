package app.login.phone;

import accountmodel.LoginResponse;
import app.account.AccountPreferences;
import app.login.event.LoginEventReporter;
import logincallback.LoginResultCallback;

/**
 * Passes the result of the phone-and-password login back to the phone login page. Every outcome
 * takes the progress fragment down again.
 */
public final class PasswordLoginCallback implements LoginResultCallback {
    public final PhoneLoginPresenter2 presenter;

    public PasswordLoginCallback(PhoneLoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestFinished() {
        presenter.resetLoginState();
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        presenter.resetLoginState();
        LoginEventReporter.reportLoginResult(presenter.loginFragment.buildContentPackage(loginResponse, null), true, 7, 0, "", 2, presenter.loginFragment, presenter.loginPageParams);
        AccountPreferences.setLastThirdPlatform(12);
        presenter.finishLogin(loginResponse, false, false);
    }

    @Override
    public void onLoginFailed(int errorCode, String errorMessage) {
        presenter.resetLoginState();
        LoginEventReporter.reportLoginResult(presenter.loginFragment.getContentPackage(), true, 8, errorCode, errorMessage, 2, presenter.loginFragment, presenter.loginPageParams);
        presenter.loginFailedSubject.onNext(Boolean.TRUE);
    }

    /** The account picked among several for the number is logged in like a plain success. */
    @Override
    public void onAccountSelected(LoginResponse loginResponse, boolean z) {
        onLoginSuccess(loginResponse);
    }

    @Override
    public void onSwitchDialogCancelled() {
        presenter.resetLoginState();
    }
}
