package app.login.platform;

import android.app.Activity;

import java.util.Map;

import callback.LoginCallback;

/**
 * The token login service (service id 7): signs a user in again with the token login info a login
 * response carried (LoginResponse.mTokenLoginInfo), telling the callback how it went.
 */
public interface PlatformLogin {

    void login(Activity activity, String userId, Map<String, String> tokenLoginInfo, boolean flag, LoginCallback callback);
}
