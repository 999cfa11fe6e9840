/*
 * Receives the outcome of a password login started by LoginPasswordFragment.submitLogin and
 * updates that page. A successful login or a chosen account both show progress, report status 7
 * and pass the response to the login fragment's finishLogin. A failure reports status 8, sets the
 * shared failed flag, checks the show-password switch and reopens the keyboard on the focused
 * field. onRequestFinished reverses the button state that submitLogin set.
 */
package login.page;

import android.app.Activity;
import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.robust.PatchProxy;

import logincallback.LoginResultCallback;

import app.login.event.LoginResultReporter;

import accountmodel.LoginResponse;

import util.DimensionUtils;

public class LoginCallback implements LoginResultCallback {
    public final LoginPasswordFragment page;

    @Override
    public void onSwitchDialogCancelled() {
        if (!PatchProxy.applyVoid(this, LoginCallback.class, "1")) {
            // Leaves the same failure flag and switch state as onLoginFailed.
            this.page.loginFailed.set(Boolean.TRUE);
            this.page.showPasswordSwitch.setChecked(true);
        }
    }

    @Override
    public void onRequestFinished() {
        if (!PatchProxy.applyVoid(this, LoginCallback.class, "5")) {
            // Restores the button text and stops and hides the progress bar.
            this.page.confirmButtonText.setVisibility(View.VISIBLE);
            this.page.progressBar.cancelAnimation();
            this.page.progressBar.setVisibility(View.GONE);
        }
    }

    public LoginCallback(LoginPasswordFragment loginPasswordFragment) {
        this.page = loginPasswordFragment;
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        if (!PatchProxy.applyVoidOneRefs(loginResponse, this, LoginCallback.class, "3")) {
            // A null response still counts as success: the activity finishes with RESULT_OK
            // and no status is reported.
            if (loginResponse == null) {
                this.page.getActivity().setResult(Activity.RESULT_OK);
                this.page.getActivity().finish();
                return;
            }
            // showProgress only switches visibility. Stopping the animation is left to
            // onRequestFinished.
            this.page.showProgress();
            // The content package is built from the response here, whereas the failure path reuses
            // the fragment's existing package.
            ClientContent.ContentPackage contentPackage = this.page.loginFragment.buildContentPackage(loginResponse, null);
            // Status 7 is reported with code 0 and an empty message; onLoginFailed reports 8 with
            // the error code and message instead.
            LoginResultReporter.reportLoginStatus(7, 0, "", contentPackage, this.page.loginFragment, this.page.loginParams.get());
            this.page.loginFragment.finishLogin(loginResponse, false, false);
        }
    }

    @Override
    public void onLoginFailed(int errorCode, String errorMessage) {
        if (!PatchProxy.applyVoidIntObject(LoginCallback.class, "2", this, errorCode, errorMessage)) {
            ClientContent.ContentPackage contentPackage = this.page.loginFragment.getContentPackage();
            LoginResultReporter.reportLoginStatus(8, errorCode, errorMessage, contentPackage, this.page.loginFragment, this.page.loginParams.get());
            this.page.loginFailed.set(Boolean.TRUE);
            this.page.showPasswordSwitch.setChecked(true);
            // The account field gets the keyboard first. The password field gets it only when the
            // account field lacks focus, and neither gets it when focus is elsewhere.
            if (this.page.accountEdit.isFocused()) {
                DimensionUtils.showSoftInput(this.page.getContext(), this.page.accountEdit, true);
            } else if (this.page.passwordEdit.isFocused()) {
                DimensionUtils.showSoftInput(this.page.getContext(), this.page.passwordEdit, true);
            }
        }
    }

    @Override
    public void onAccountSelected(LoginResponse loginResponse, boolean z) {
        // Follows the same steps as onLoginSuccess for a non-null response. Its boolean argument
        // is not used.
        if (!PatchProxy.applyVoidObjectBoolean(LoginCallback.class, "4", this, loginResponse, z)) {
            this.page.showProgress();
            ClientContent.ContentPackage contentPackage = this.page.loginFragment.buildContentPackage(loginResponse, null);
            LoginResultReporter.reportLoginStatus(7, 0, "", contentPackage, this.page.loginFragment, this.page.loginParams.get());
            this.page.loginFragment.finishLogin(loginResponse, false, false);
        }
    }
}
