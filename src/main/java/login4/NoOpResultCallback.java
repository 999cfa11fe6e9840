/*
 * Shared stateless LoginCallback whose only effect is clearing the stored pre-phone model when a
 * login fails. On success it does nothing.
 */
package login4;

import app.account.AccountPreferences;

import logincallback.LoginCallback;

import loginmodel.LoginResult;

public final class NoOpResultCallback implements LoginCallback {
    public static final NoOpResultCallback instance = new NoOpResultCallback();

    @Override
    public final void onResult(boolean success, Object data, String message) {
        LoginResult loginResult = (LoginResult) data;
        if (!success) {
            AccountPreferences.setPrePhoneNumModel(null);
        }
    }
}
