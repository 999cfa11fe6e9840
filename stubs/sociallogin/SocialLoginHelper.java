package sociallogin;

import android.app.Activity;
import android.os.Bundle;

import loginresult.LoginCredential;

/**
 * Stand-in for the third-party sign-in SDK's login helper (Google sign-in and the like). No
 * sign-in SDK is here, so login reports sign-in unavailable: the listener hears at once that it
 * failed, with no credential.
 */
public class SocialLoginHelper {

    /** Told how a sign-in ended: the credential on success, null otherwise. */
    public interface LoginListener {
        void onLoginResult(LoginCredential credential, boolean success);
    }

    public final int platform;

    public SocialLoginHelper(int platform) {
        this.platform = platform;
    }

    public void login(Activity activity, int requestCode, Bundle extras, LoginListener listener, int loginSource, String extra) {
        if (listener != null) {
            listener.onLoginResult(null, false);
        }
    }
}
