package loginresult;

import android.app.Activity;

import accountmodel.LoginResponse;

/**
 * Stand-in for the sign-in SDK's handler of a login response (what turns a successful sign-in
 * into the signed-in session). The stand-in sign-in never succeeds, so no response reaches it;
 * given one it makes no session and keeps nothing.
 */
public final class LoginResultHandler {

    public void processResponse(LoginResponse response) {
    }

    public void storeResponse(LoginResponse response) {
    }

    public static void onLoginSuccess(Activity activity, LoginResponse response, boolean flag, Object extra,
            String snsModelType, boolean isPhoneBindFail) {
    }
}
