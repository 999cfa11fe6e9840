/*
 * Receives the result of the verification page that LoginFailureConsumer opens for error 1190. On
 * RESULT_OK it reports success with a null response if the current user is already logged in.
 * Otherwise it retries the password login through the host with the first argument false and the
 * saved form, params and callback.
 */
package app.login.page;

import app.callback5.ActivityResultListener;
import app.login.LoginState;
import loginmodel.LoginPageParams;
import logincallback.LoginResultCallback;

import android.app.Activity;
import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;

public final class LoginRetryResultListener implements ActivityResultListener {

    public final LoginPageHost presenter;

    public final LoginResultCallback callback;
    public final LoginState form;
    public final LoginPageParams loginParams;

    public LoginRetryResultListener(
            LoginPageHost presenter
            , LoginResultCallback callback
            , LoginState form
            , LoginPageParams loginParams
    ) {
        this.presenter = presenter;
        this.callback = callback;
        this.form = form;
        this.loginParams = loginParams;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginPageHost loginPageHost = this.presenter;
        LoginResultCallback loginResultCallback = this.callback;
        LoginState loginState = this.form;
        LoginPageParams loginPageParams = this.loginParams;
        // Any result other than RESULT_OK is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (QCurrentUser.me().isLogined()) {
                // The verification was requested with login after verify, so a logged-in user ends
                // here and no response object is passed.
                loginResultCallback.onLoginSuccess(null);
            } else {
                loginPageHost.login(false, loginState, loginPageParams, loginResultCallback);
            }
        }
    }
}
