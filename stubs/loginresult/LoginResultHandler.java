package loginresult;

import android.app.Activity;
import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;

import accountmodel.LoginResponse;
import loginclient.LoginClient;

/**
 * Stand-in for the account SDK's handler of a login response (what turns a successful sign-in
 * into the signed-in session). A response of the app's own server signs its user in
 * (LoginClient.applyLoginResponse); the third-party sign-in stand-ins never give one. A login
 * page whose sign-in succeeded ends with RESULT_OK and the response.
 */
public final class LoginResultHandler {

    public void processResponse(LoginResponse response) {
        LoginClient.applyLoginResponse(response);
    }

    public void storeResponse(LoginResponse response) {
        LoginClient.applyLoginResponse(response);
    }

    public static void onLoginSuccess(Activity activity, LoginResponse response, boolean flag, Object extra,
            String snsModelType, boolean isPhoneBindFail) {
        LoginClient.applyLoginResponse(response);
        if (activity == null || !QCurrentUser.me().isLogined()) {
            return;
        }
        Intent data = new Intent();
        if (response != null) {
            data.putExtra("response", response);
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
