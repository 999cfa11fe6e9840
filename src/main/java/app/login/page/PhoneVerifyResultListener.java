/*
 * Receives the result of the multi-account selection page that LoginFailureConsumer opens. On
 * RESULT_OK it logs success, picks the last platform based on the saved mail, reads the chosen
 * response from the result intent and passes it to onAccountSelected with false.
 */
package app.login.page;

import util.IntentExtras;
import util.StringUtils2;

import app.login.event.AccountLogger;

import android.app.Activity;
import android.content.Intent;

import accountmodel.LoginResponse;
import app.callback5.ActivityResultListener;
import session.SessionStore;
import app.account.AccountPreferences;
import logincallback.LoginResultCallback;

public final class PhoneVerifyResultListener implements ActivityResultListener {

    public final LoginResultCallback callback;

    public PhoneVerifyResultListener(LoginResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        LoginResultCallback loginResultCallback = this.callback;
        // Only RESULT_OK is handled, so a cancelled selection reports nothing.
        if (resultCode == Activity.RESULT_OK) {
            AccountLogger.logPasswordError(1);
            // With no saved mail the platform is 11, otherwise it is -1.
            AccountPreferences.setLastThirdPlatform(StringUtils2.isEmpty(SessionStore.getLastLoginMail()) ? 11 : -1);
            LoginResponse loginResponse = null;
            // A failed read is printed and leaves the response null, and that null is still passed
            // to the callback.
            try {
                loginResponse = (LoginResponse) IntentExtras.getSerializable(data, "response");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (loginResultCallback != null) {
                loginResultCallback.onAccountSelected(loginResponse, false);
            }
        }
    }
}
