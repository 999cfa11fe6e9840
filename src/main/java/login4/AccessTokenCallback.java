/*
 * Wraps another LoginCallback and hands it a LoginTokenInfo in place of the LoginResult it
 * receives, while the success flag and the message pass through unchanged.
 */
package login4;

import app.account.AccountPreferences;

import logincallback.LoginCallback;

import loginmodel.LoginResult;

import loginmodel.LoginTokenInfo;

public final class AccessTokenCallback implements LoginCallback {
    public final LoginCallback delegate;

    public AccessTokenCallback(LoginCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onResult(boolean success, Object data, String message) {
        LoginResult loginResult = (LoginResult) data;
        LoginTokenInfo loginTokenInfo = new LoginTokenInfo();
        if (!success) {
            AccountPreferences.setPrePhoneNumModel(null);
        } else {
            // A successful call needs a non-null LoginResult. Its access token and operator type
            // are the only fields carried over, and on failure the delegate still gets an empty
            // LoginTokenInfo, never null.
            loginTokenInfo.mAccessToken = loginResult.mAccessToken;
            loginTokenInfo.operatorType = loginResult.operatorType;
        }
        this.delegate.onResult(success, loginTokenInfo, message);
    }
}
